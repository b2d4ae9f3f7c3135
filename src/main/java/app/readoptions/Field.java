package app.readoptions;

/** A reference to a document field by its path (the query protocol's field reference). */
public final class Field extends com.google.protobuf.k0 {
  public static final int FIELD_PATH_FIELD_NUMBER = 2;
  private String fieldPath_ = "";

  private static final Field DEFAULT_INSTANCE;
  static {
    Field defaultInstance = new Field();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.k0.x(Field.class, defaultInstance);
  }

  public static com.google.protobuf.h0_2 newBuilder() {
    return DEFAULT_INSTANCE.m();
  }

  public static void setFieldPath(Field message, String value) {
    value.getClass();
    message.fieldPath_ = value;
  }

  public String getFieldPath() {
    return fieldPath_;
  }

  @Override
  public final Object n(com.google.protobuf.j0_2 method) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new Field();
      case NEW_BUILDER:
        return new com.google.protobuf.h0_2(DEFAULT_INSTANCE);
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      case BUILD_MESSAGE_INFO:
        return new com.google.protobuf.e2_2(DEFAULT_INSTANCE, "", new Object[] {"fieldPath_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        return new com.google.protobuf.i0_2(DEFAULT_INSTANCE);
      default:
        throw new UnsupportedOperationException();
    }
  }
}
