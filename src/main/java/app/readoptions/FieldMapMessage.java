/*
 * Defines a message with one field, number 2, kept in fields_, whose elements are of type Field. A
 * single default instance is built in the static block, and n hands it out for default-instance
 * requests and wraps it in a FieldMapBuilder for builder requests. n also describes the field to
 * the runtime and lazily creates one parser that all callers share.
 */
package app.readoptions;

public final class FieldMapMessage extends
    com.google.protobuf.k0 {
  public FieldMapMessage() {
    // Every new instance, the default one included, starts with the shared value d2_2.d in
    // fields_.
    fields_ = com.google.protobuf.d2_2.d;
  }
  public static final int FIELDS_FIELD_NUMBER = 2;
  private com.google.protobuf.w0_2 fields_;

  private static final FieldMapMessage DEFAULT_INSTANCE;
  static {
    FieldMapMessage defaultInstance = new FieldMapMessage();
    DEFAULT_INSTANCE = defaultInstance;
    // The class and its default instance go to k0.x only after DEFAULT_INSTANCE is assigned, so
    // the field is already set at that point.
    com.google.protobuf.k0.x(
      FieldMapMessage.class, defaultInstance);
  }

  // Answers the protobuf runtime's requests for instances, builders, schema and parser.
  @Override
  public final Object n(
      com.google.protobuf.j0_2 method) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new FieldMapMessage();
      }
      case NEW_BUILDER: {
        return new FieldMapBuilder(DEFAULT_INSTANCE);
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
          "fields_",
          app.readoptions.Field.class,
        };
        String info = "";
        return new com.google.protobuf.e2_2(
            DEFAULT_INSTANCE,
            info,
            objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked creation: once PARSER is set, the volatile read skips the lock, and the
        // second read under the lock stops two threads from each making a parser.
        com.google.protobuf.z1_2 parser = PARSER;
        if (parser == null) {
          synchronized (FieldMapMessage.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser =
                      new com.google.protobuf.i0_2(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
    }
    default: {
      // Any operation constant without a case above ends here.
      throw new UnsupportedOperationException();
    }
    }
  }

  private static volatile com.google.protobuf.z1_2 PARSER;

}
