// Stand-in for com.google.protobuf.d3_2, an obfuscated class of the app's build (protobuf's unpaired-surrogate exception of its UTF-8 codec) that no
// published jar holds. Only the members the app's code calls.
package com.google.protobuf;

public final class d3_2 extends IllegalArgumentException {
  public d3_2(int index, int length) {
    super("Unpaired surrogate at index " + index + " of " + length);
  }
}
