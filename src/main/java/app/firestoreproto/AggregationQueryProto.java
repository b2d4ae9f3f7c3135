package app.firestoreproto;

/** A structured aggregation query: the query and its aggregations. */
public final class AggregationQueryProto extends com.google.protobuf.k0 {
  private StructuredQueryProto query_ = null;
  private java.util.List<AggregationProto> aggregations_ = new java.util.ArrayList<>();

  private static final AggregationQueryProto DEFAULT_INSTANCE;
  static {
    AggregationQueryProto defaultInstance = new AggregationQueryProto();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.k0.x(AggregationQueryProto.class, defaultInstance);
  }

  public static AggregationQueryProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static com.google.protobuf.h0_2 newBuilder() {
    return DEFAULT_INSTANCE.m();
  }

  public static void setQuery(AggregationQueryProto message, StructuredQueryProto value) {
    value.getClass();
    message.query_ = value;
  }

  public StructuredQueryProto getQuery() {
    return query_;
  }

  public static void setAggregations(AggregationQueryProto message, Iterable<? extends AggregationProto> values) {
    message.aggregations_ = new java.util.ArrayList<>();
    for (AggregationProto value : values) {
      message.aggregations_.add(value);
    }
  }

  public java.util.List<AggregationProto> getAggregations() {
    return aggregations_;
  }

  @Override
  public final Object n(com.google.protobuf.j0_2 method) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new AggregationQueryProto();
      case NEW_BUILDER:
        return new com.google.protobuf.h0_2(DEFAULT_INSTANCE);
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      case BUILD_MESSAGE_INFO:
        return new com.google.protobuf.e2_2(DEFAULT_INSTANCE, "", new Object[] {"query_", "aggregations_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        return new com.google.protobuf.i0_2(DEFAULT_INSTANCE);
      default:
        throw new UnsupportedOperationException();
    }
  }
}
