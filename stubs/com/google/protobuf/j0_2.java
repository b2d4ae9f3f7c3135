// Stand-in for com.google.protobuf.j0_2, an obfuscated class of the app's build (the operations a generated lite message answers) that no
// published jar holds. Only the members the app's code calls.
package com.google.protobuf;

public enum j0_2 {
  GET_MEMOIZED_IS_INITIALIZED,
  SET_MEMOIZED_IS_INITIALIZED,
  BUILD_MESSAGE_INFO,
  NEW_MUTABLE_INSTANCE,
  NEW_BUILDER,
  GET_DEFAULT_INSTANCE,
  GET_PARSER
}
