// Stand-in for com.google.protobuf.h2_2, an obfuscated class of the app's build (protobuf's message schema) that no
// published jar holds. Only the members the app's code calls.
package com.google.protobuf;

import java.io.IOException;

public interface h2_2 {
  /** The number of bytes {@code message} takes on the wire. */
  int a(Object message);

  /** Writes {@code message}'s fields to {@code output}. */
  void b(Object message, v_2 output) throws IOException;
}
