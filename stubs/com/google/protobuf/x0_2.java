// Stand-in for com.google.protobuf.x0_2, an obfuscated class of the app's build (protobuf's Internal helpers) that no
// published jar holds. Only the members the app's code calls.
package com.google.protobuf;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class x0_2 {
  public static final Charset a = StandardCharsets.UTF_8;

  private x0_2() {}
}
