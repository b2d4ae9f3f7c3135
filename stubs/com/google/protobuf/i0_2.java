// Stand-in for com.google.protobuf.i0_2, an obfuscated class of the app's build (the parser built on a message's default instance) that no
// published jar holds. Only the members the app's code calls.
package com.google.protobuf;

public final class i0_2 implements z1_2 {
  public final k0 a;

  public i0_2(k0 defaultInstance) {
    this.a = defaultInstance;
  }
}
