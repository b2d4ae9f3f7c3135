/*
 * Abstract random-access base that passes false to b_2 and declares d(double).
 */
package com.google.protobuf;

import java.util.RandomAccess;

public abstract class w_2 extends b_2 implements RandomAccess, a2_2 {

  public abstract void d(double value);

  protected w_2() {
    super(false);
  }

}
