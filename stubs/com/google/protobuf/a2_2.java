// Stand-in for com.google.protobuf.a2_2, an obfuscated class of the app's build (the marker of primitive lists that don't box) that no
// published jar holds. Only the members the app's code calls.
package com.google.protobuf;

public interface a2_2 {
}
