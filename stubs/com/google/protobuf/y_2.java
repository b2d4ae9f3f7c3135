// Stand-in for com.google.protobuf.y_2, an obfuscated class of the app's build (protobuf's lite extension registry) that no
// published jar holds. Only the members the app's code calls.
package com.google.protobuf;

public class y_2 {
  private static final y_2 EMPTY = new y_2();

  /** The shared registry that holds no extensions. */
  public static y_2 a() {
    return EMPTY;
  }
}
