package app.readoptions;

/** Builder for {@link FieldMessage} messages. */
public final class FieldMessageBuilder extends com.google.protobuf.h0_2 {
  public FieldMessageBuilder(com.google.protobuf.k0 k) {
    super(k);
  }
}
