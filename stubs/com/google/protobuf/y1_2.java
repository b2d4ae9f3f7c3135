// Stand-in for com.google.protobuf.y1_2, an obfuscated class of the app's build (protobuf's well-known NullValue enum) that no
// published jar holds. Only the members the app's code calls.
package com.google.protobuf;

public enum y1_2 {
  NULL_VALUE(0),
  UNRECOGNIZED(-1);

  private final int value;

  y1_2(int value) {
    this.value = value;
  }

  /** The enum value with the given wire number, or null when there is none. */
  public static y1_2 forNumber(int value) {
    return value == 0 ? NULL_VALUE : null;
  }
}
