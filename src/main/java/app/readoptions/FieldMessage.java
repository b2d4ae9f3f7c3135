/*
 * Defines a message with one optional field, number 1, of type Field, whose presence is kept in
 * bit 1 of bitField0_. setField stores a value and sets that bit, and createBuilder gets a
 * FieldMessageBuilder from the shared default instance. n answers the same runtime operations as
 * FieldMapMessage, down to lazily creating one parser that all callers share.
 */
package app.readoptions;

public final class FieldMessage extends
    com.google.protobuf.k0 {
  public FieldMessage() {
    field_ = null;
  }
  /**
   * Bit 1 records that field_ has been set; no other bit is used here.
   */
  private int bitField0_;
  public static final int FIELD_FIELD_NUMBER = 1;
  private app.readoptions.Field field_;

  public static void setField(FieldMessage message, app.readoptions.Field value) {
    // Fails with NullPointerException when message is null, before either field is changed.
    message.getClass();
    message.field_ = value;
    // With bitField0_ at 0 it becomes 1, and later calls leave it at 1.
    message.bitField0_ |= 1;
  }
  private static final FieldMessage DEFAULT_INSTANCE;
  static {
    FieldMessage defaultInstance = new FieldMessage();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.k0.x(
      FieldMessage.class, defaultInstance);
  }

  // Answers the protobuf runtime's requests for instances, builders, schema and parser.
  @Override
  public final Object n(
      com.google.protobuf.j0_2 method) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new FieldMessage();
      }
      case NEW_BUILDER: {
        return new FieldMessageBuilder(DEFAULT_INSTANCE);
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
          "bitField0_",
          "field_",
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
        com.google.protobuf.z1_2 parser = PARSER;
        if (parser == null) {
          synchronized (FieldMessage.class) {
            parser = PARSER;
            if (parser == null) {
              // The parser is built around DEFAULT_INSTANCE and assigned to both the volatile
              // field and the local in one step.
              PARSER =
                  parser =
                      new com.google.protobuf.i0_2(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
    }
    default: {
      throw new UnsupportedOperationException();
    }
    }
  }

  private static volatile com.google.protobuf.z1_2 PARSER;

  public static FieldMessageBuilder createBuilder() {
    // The cast throws ClassCastException if m returns anything but a FieldMessageBuilder.
    return (FieldMessageBuilder) DEFAULT_INSTANCE.m();
  }
}
