// Stand-in for com.google.protobuf.b3_2, an obfuscated class of the app's build (protobuf's unsafe-memory helper) that no
// published jar holds. Only the members the app's code calls.
package com.google.protobuf;

public final class b3_2 {
  /** Whether raw array access through sun.misc.Unsafe is used: never in this build. */
  public static final boolean e = false;

  private b3_2() {}
}
