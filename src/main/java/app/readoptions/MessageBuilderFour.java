/*
 * Subclass of h0_2 that only forwards its constructor argument to the superclass.
 */
package app.readoptions;

public final class MessageBuilderFour extends com.google.protobuf.h0_2 {
  public MessageBuilderFour(com.google.protobuf.k0 k) {
    super(k);
  }
  }
