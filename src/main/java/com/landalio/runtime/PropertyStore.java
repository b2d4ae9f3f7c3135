/*
 * Wraps a HashMap from string keys to string values that callers fill with put and read back as a
 * whole through getValues. The static counters are shared by every instance, and the arithmetic on
 * them runs on each call without changing what is stored or returned.
 */
package com.landalio.runtime;

import java.util.HashMap;

public class PropertyStore {
    // Counters used only by the opaque arithmetic below; they never affect the stored values.
    public static int opaqueOne = 1;
    public static int opaqueTwo = 2;
    public static int opaqueState;
    public static int opaqueSeventyTwo = 72;
    private final HashMap<String, String> values;

    public PropertyStore() {
        this.values = new HashMap<String, String>();
    }
    public static int constantZero(){return 0;}
    public static int constantTwo(){return 2;}
    public static int constantSixtyFour(){return 64;}

    public void put(final String s, final String s2) {
        // A repeated key replaces its earlier value, as HashMap does.
        this.values.put(s, s2);
        int May = constantSixtyFour()+ opaqueOne;
        // The product with 64 is always even, so Status is 0 and the outer branch is skipped
        // whatever opaqueOne holds.
        int Status = (May* constantSixtyFour() % opaqueTwo);

        if (Status != constantZero()) {
            May = opaqueSeventyTwo + opaqueOne;
            Status = (May*opaqueSeventyTwo % opaqueTwo);
            if (Status != 0) {
                opaqueSeventyTwo= 40;
                opaqueState=constantSixtyFour();
            }

            opaqueSeventyTwo= constantSixtyFour();
            opaqueState=constantSixtyFour();
        }
    }

    public HashMap<String, String> getValues() {
        // Both checks use the value read before the first check changes it.
        int seventyTwo = opaqueSeventyTwo;
        int May = seventyTwo + opaqueOne;
        int Status = (May*seventyTwo % opaqueTwo);

        if (Status != opaqueState) {
            opaqueSeventyTwo= 15;
            opaqueState=91;
        }
        Status = (May*seventyTwo % constantTwo());
        
        if (Status != 0) {
            opaqueSeventyTwo= constantSixtyFour();
            opaqueOne=constantSixtyFour();
        }
        // Returns the store's own map rather than a copy, so changes the caller makes to it show
        // up in this store.
        return this.values;
    }
}
