package app.firestoreproto;

/** A RunAggregationQuery request: the parent resource and the aggregation query. */
public final class AggregationRequestProto extends com.google.protobuf.k0 {
  private String parent_ = "";
  private AggregationQueryProto aggregationQuery_ = null;

  private static final AggregationRequestProto DEFAULT_INSTANCE;
  static {
    AggregationRequestProto defaultInstance = new AggregationRequestProto();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.k0.x(AggregationRequestProto.class, defaultInstance);
  }

  public static AggregationRequestProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static com.google.protobuf.h0_2 newBuilder() {
    return DEFAULT_INSTANCE.m();
  }

  public static void setParent(AggregationRequestProto message, String value) {
    value.getClass();
    message.parent_ = value;
  }

  public String getParent() {
    return parent_;
  }

  public static void setAggregationQuery(AggregationRequestProto message, AggregationQueryProto value) {
    value.getClass();
    message.aggregationQuery_ = value;
  }

  public AggregationQueryProto getAggregationQuery() {
    return aggregationQuery_;
  }

  @Override
  public final Object n(com.google.protobuf.j0_2 method) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new AggregationRequestProto();
      case NEW_BUILDER:
        return new com.google.protobuf.h0_2(DEFAULT_INSTANCE);
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      case BUILD_MESSAGE_INFO:
        return new com.google.protobuf.e2_2(DEFAULT_INSTANCE, "", new Object[] {"parent_", "aggregationQuery_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        return new com.google.protobuf.i0_2(DEFAULT_INSTANCE);
      default:
        throw new UnsupportedOperationException();
    }
  }
}
