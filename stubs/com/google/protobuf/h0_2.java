// Stand-in for com.google.protobuf.h0_2, an obfuscated class of the app's build (the generated lite message's builder) that no
// published jar holds. Only the members the app's code calls.
package com.google.protobuf;

public class h0_2 {
  public final k0 a;
  public k0 b;

  public h0_2(k0 defaultInstance) {
    this.a = defaultInstance;
    this.b = (k0) defaultInstance.n(j0_2.NEW_MUTABLE_INSTANCE);
  }

  /** Makes sure the message being built can still be changed (it is until h() builds it). */
  public void j() {
    if (built) {
      throw new IllegalStateException("The message was already built.");
    }
  }

  private boolean built;

  /** Builds the message. */
  public k0 h() {
    built = true;
    return b;
  }
}
