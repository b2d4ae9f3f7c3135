package app.firestoreproto;

/** The count aggregation. */
public final class CountProto extends com.google.protobuf.k0 {

  private static final CountProto DEFAULT_INSTANCE;
  static {
    CountProto defaultInstance = new CountProto();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.k0.x(CountProto.class, defaultInstance);
  }

  public static CountProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object n(com.google.protobuf.j0_2 method) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new CountProto();
      case NEW_BUILDER:
        return new com.google.protobuf.h0_2(DEFAULT_INSTANCE);
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      case BUILD_MESSAGE_INFO:
        return new com.google.protobuf.e2_2(DEFAULT_INSTANCE, "", new Object[] {});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        return new com.google.protobuf.i0_2(DEFAULT_INSTANCE);
      default:
        throw new UnsupportedOperationException();
    }
  }
}
