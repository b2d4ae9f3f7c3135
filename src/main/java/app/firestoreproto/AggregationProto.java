package app.firestoreproto;

/** One aggregation of an aggregation query: count, sum or average, under its alias. */
public final class AggregationProto extends com.google.protobuf.k0 {
  private CountProto count_ = null;
  private SumProto sum_ = null;
  private AverageProto average_ = null;
  private String alias_ = "";

  private static final AggregationProto DEFAULT_INSTANCE;
  static {
    AggregationProto defaultInstance = new AggregationProto();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.k0.x(AggregationProto.class, defaultInstance);
  }

  public static AggregationProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static com.google.protobuf.h0_2 newBuilder() {
    return DEFAULT_INSTANCE.m();
  }

  public static void setCount(AggregationProto message, CountProto value) {
    value.getClass();
    message.count_ = value;
  }

  public CountProto getCount() {
    return count_;
  }

  public static void setSum(AggregationProto message, SumProto value) {
    value.getClass();
    message.sum_ = value;
  }

  public SumProto getSum() {
    return sum_;
  }

  public static void setAverage(AggregationProto message, AverageProto value) {
    value.getClass();
    message.average_ = value;
  }

  public AverageProto getAverage() {
    return average_;
  }

  public static void setAlias(AggregationProto message, String value) {
    value.getClass();
    message.alias_ = value;
  }

  public String getAlias() {
    return alias_;
  }

  @Override
  public final Object n(com.google.protobuf.j0_2 method) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new AggregationProto();
      case NEW_BUILDER:
        return new com.google.protobuf.h0_2(DEFAULT_INSTANCE);
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      case BUILD_MESSAGE_INFO:
        return new com.google.protobuf.e2_2(DEFAULT_INSTANCE, "", new Object[] {"count_", "sum_", "average_", "alias_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        return new com.google.protobuf.i0_2(DEFAULT_INSTANCE);
      default:
        throw new UnsupportedOperationException();
    }
  }
}
