/*
 * Subclass of h0_2 that only forwards its constructor argument to the superclass.
 */
package app.readoptions;

public final class MessageBuilderThree extends com.google.protobuf.h0_2 {
  public MessageBuilderThree(com.google.protobuf.k0 k) {
    super(k);
  }
  }
