/*
 * Fills a static int array once, at class initialization, with case numbers 1 through 7 for seven
 * j0_2 constants.
 */
package app.readoptions;

// Lookup table from the runtime's operation ordinals to switch case labels.
public abstract class GenericOperationSwitchMap2 {
  /**
   * One slot per enum constant at run time, so any ordinal is a valid index; slots left unassigned
   * read 0.
   */
  public static final int[] $SwitchMap$com$google$protobuf$j0_2 = new int[com.google.protobuf.j0_2.values().length];

  static {
    // A constant missing at run time only leaves its own slot at 0, because each NoSuchFieldError
    // is caught and the later stores still run.
    try {
      $SwitchMap$com$google$protobuf$j0_2[com.google.protobuf.j0_2.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$protobuf$j0_2[com.google.protobuf.j0_2.NEW_BUILDER.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$protobuf$j0_2[com.google.protobuf.j0_2.BUILD_MESSAGE_INFO.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$protobuf$j0_2[com.google.protobuf.j0_2.GET_DEFAULT_INSTANCE.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$protobuf$j0_2[com.google.protobuf.j0_2.GET_PARSER.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$protobuf$j0_2[com.google.protobuf.j0_2.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$protobuf$j0_2[com.google.protobuf.j0_2.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
  }
}
