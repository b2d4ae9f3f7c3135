package app.firestoreproto;

/** A RunAggregationQuery response: the aggregate values by alias. */
public final class AggregationResponseProto extends com.google.protobuf.k0 {
  private java.util.Map<String, Object> aggregateFields_ = new java.util.HashMap<>();

  private static final AggregationResponseProto DEFAULT_INSTANCE;
  static {
    AggregationResponseProto defaultInstance = new AggregationResponseProto();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.k0.x(AggregationResponseProto.class, defaultInstance);
  }

  public static AggregationResponseProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void setAggregateFields(AggregationResponseProto message, java.util.Map<String, Object> value) {
    value.getClass();
    message.aggregateFields_ = value;
  }

  public java.util.Map<String, Object> getAggregateFields() {
    return aggregateFields_;
  }

  @Override
  public final Object n(com.google.protobuf.j0_2 method) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new AggregationResponseProto();
      case NEW_BUILDER:
        return new com.google.protobuf.h0_2(DEFAULT_INSTANCE);
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      case BUILD_MESSAGE_INFO:
        return new com.google.protobuf.e2_2(DEFAULT_INSTANCE, "", new Object[] {"aggregateFields_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        return new com.google.protobuf.i0_2(DEFAULT_INSTANCE);
      default:
        throw new UnsupportedOperationException();
    }
  }
}
