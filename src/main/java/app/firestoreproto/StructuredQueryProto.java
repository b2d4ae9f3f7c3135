package app.firestoreproto;

/** The query of a run-query or aggregation request (the query protocol's StructuredQuery). */
public final class StructuredQueryProto extends com.google.protobuf.k0 {
  private String from_ = "";

  private static final StructuredQueryProto DEFAULT_INSTANCE;
  static {
    StructuredQueryProto defaultInstance = new StructuredQueryProto();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.k0.x(StructuredQueryProto.class, defaultInstance);
  }

  public static StructuredQueryProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void setFrom(StructuredQueryProto message, String value) {
    value.getClass();
    message.from_ = value;
  }

  public String getFrom() {
    return from_;
  }

  @Override
  public final Object n(com.google.protobuf.j0_2 method) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new StructuredQueryProto();
      case NEW_BUILDER:
        return new com.google.protobuf.h0_2(DEFAULT_INSTANCE);
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      case BUILD_MESSAGE_INFO:
        return new com.google.protobuf.e2_2(DEFAULT_INSTANCE, "", new Object[] {"from_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        return new com.google.protobuf.i0_2(DEFAULT_INSTANCE);
      default:
        throw new UnsupportedOperationException();
    }
  }
}
