// Stand-in for com.google.protobuf.t0_2, an obfuscated class of the app's build (protobuf's enum-number verifier) that no
// published jar holds. Only the members the app's code calls.
package com.google.protobuf;

public interface t0_2 {
  /** Whether {@code number} names a known value of the enum. */
  boolean a(int number);
}
