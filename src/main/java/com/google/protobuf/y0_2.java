/*
 * Subclass of z0_2 whose constructor only forwards a string to it.
 */
package com.google.protobuf;

public final class y0_2 extends z0_2 {
  private static final long serialVersionUID = 3283890091615336259L;

  public y0_2(String string) {
    super(string);
  }
}
