// Stand-in for com.google.protobuf.a_2, an obfuscated class of the app's build (protobuf's abstract lite message) that no
// published jar holds. Only the members the app's code calls.
package com.google.protobuf;

import java.io.IOException;

public abstract class a_2 {
  /** The message serialized to a new array. */
  public abstract byte[] j();

  /** Writes the message to {@code output}. */
  public abstract void k(v_2 output) throws IOException;
}
