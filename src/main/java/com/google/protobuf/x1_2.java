/*
 * Shared check that accepts a number only when y1_2.forNumber finds one.
 */
package com.google.protobuf;

public final class x1_2 implements t0_2 {
  public static final x1_2 a = new x1_2();

  @Override
  public boolean a(int number) {
    return y1_2.forNumber(number) != null;
  }
}
