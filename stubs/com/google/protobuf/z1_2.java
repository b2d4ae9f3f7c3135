// Stand-in for com.google.protobuf.z1_2, an obfuscated class of the app's build (protobuf's message parser) that no
// published jar holds. Only the members the app's code calls.
package com.google.protobuf;

public interface z1_2 {
}
