package app.firestoreproto;

/** The sum aggregation of a field. */
public final class SumProto extends com.google.protobuf.k0 {
  private app.readoptions.Field field_ = null;

  private static final SumProto DEFAULT_INSTANCE;
  static {
    SumProto defaultInstance = new SumProto();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.k0.x(SumProto.class, defaultInstance);
  }

  public static SumProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static com.google.protobuf.h0_2 newBuilder() {
    return DEFAULT_INSTANCE.m();
  }

  public static void setField(SumProto message, app.readoptions.Field value) {
    value.getClass();
    message.field_ = value;
  }

  public app.readoptions.Field getField() {
    return field_;
  }

  @Override
  public final Object n(com.google.protobuf.j0_2 method) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new SumProto();
      case NEW_BUILDER:
        return new com.google.protobuf.h0_2(DEFAULT_INSTANCE);
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      case BUILD_MESSAGE_INFO:
        return new com.google.protobuf.e2_2(DEFAULT_INSTANCE, "", new Object[] {"field_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        return new com.google.protobuf.i0_2(DEFAULT_INSTANCE);
      default:
        throw new UnsupportedOperationException();
    }
  }
}
