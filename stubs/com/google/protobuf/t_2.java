// Stand-in for com.google.protobuf.t_2, an obfuscated class of the app's build (the encoder's out-of-space exception) that no
// published jar holds. Only the members the app's code calls.
package com.google.protobuf;

import java.io.IOException;

public final class t_2 extends IOException {
  public t_2(Throwable cause) {
    super("CodedOutputStream was writing to a flat byte array and ran out of space.", cause);
  }
}
