package app.firestoreproto;

/** A query target: the parent resource and its query (the protocol's QueryTarget). */
public final class QueryTargetProto extends com.google.protobuf.k0 {
  private String parent_ = "";
  private StructuredQueryProto structuredQuery_ = null;

  private static final QueryTargetProto DEFAULT_INSTANCE;
  static {
    QueryTargetProto defaultInstance = new QueryTargetProto();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.k0.x(QueryTargetProto.class, defaultInstance);
  }

  public static QueryTargetProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void setParent(QueryTargetProto message, String value) {
    value.getClass();
    message.parent_ = value;
  }

  public String getParent() {
    return parent_;
  }

  public static void setStructuredQuery(QueryTargetProto message, StructuredQueryProto value) {
    value.getClass();
    message.structuredQuery_ = value;
  }

  public StructuredQueryProto getStructuredQuery() {
    return structuredQuery_;
  }

  @Override
  public final Object n(com.google.protobuf.j0_2 method) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new QueryTargetProto();
      case NEW_BUILDER:
        return new com.google.protobuf.h0_2(DEFAULT_INSTANCE);
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      case BUILD_MESSAGE_INFO:
        return new com.google.protobuf.e2_2(DEFAULT_INSTANCE, "", new Object[] {"parent_", "structuredQuery_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        return new com.google.protobuf.i0_2(DEFAULT_INSTANCE);
      default:
        throw new UnsupportedOperationException();
    }
  }
}
