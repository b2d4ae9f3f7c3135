/*
 * Builder for FieldMapMessage; passes the given message to the h0_2 constructor.
 */
package app.readoptions;

public final class FieldMapBuilder extends com.google.protobuf.h0_2 {
  public FieldMapBuilder(com.google.protobuf.k0 k) {
    super(k);
  }
}
