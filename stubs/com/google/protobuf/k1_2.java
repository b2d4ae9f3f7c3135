// Stand-in for com.google.protobuf.k1_2, an obfuscated class of the app's build (the schema-driven writer that wraps an encoder) that no
// published jar holds. Only the members the app's code calls.
package com.google.protobuf;

/** The writer an encoder may carry; this build writes messages through their schema directly. */
public final class k1_2 {
}
