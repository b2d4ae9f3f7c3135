/*
 * Maps the ordinal of each h0_2 constant to a small case number for switch statements: DELETE_TYPE
 * to 1, UPDATE to 2 and SET to 3. A constant missing at runtime raises NoSuchFieldError, which is
 * ignored, so its slot stays 0.
 */
package plugins;

import io.flutter.plugins.firebase.firestore.h0_2;

/**
 * Switch indices for the transaction operation types.
 */
public abstract class DocumentChangeTypeMap {

  /**
   * The array is sized to every constant, so ordinals that are not mapped read as 0.
   */
  public static final int[] $SwitchMap$io$flutter$plugins$firebase$firestore$h0_2 = new int[h0_2.values().length];

  static {
    try {
      $SwitchMap$io$flutter$plugins$firebase$firestore$h0_2[h0_2.DELETE_TYPE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$io$flutter$plugins$firebase$firestore$h0_2[h0_2.UPDATE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$io$flutter$plugins$firebase$firestore$h0_2[h0_2.SET.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
  }

}
