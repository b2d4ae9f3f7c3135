/*
 * Holds one event as a type string, a name string and an org.json JSONArray payload, set by the
 * constructor and read or replaced through accessors or directly through the public fields. The
 * static counters are shared by every instance, so an accessor call on one record can change what
 * the arithmetic in another record's accessors computes, but never what they return.
 */
package com.landalio.runtime;

import org.json.JSONArray;

public class EventRecord {
    // Counters used only by the opaque arithmetic in the accessors; they never affect the returned values.
    public static int opaqueOne = 1;
    public static int opaqueTwo = 2;
    public static int opaqueState;
    public String type;
    public String name;
    public JSONArray data;
    public static int opaqueEight = 8;

    /**
     * Stores the three references as given, without checking any of them for null.
     */
    public EventRecord(final String type, final String name, final JSONArray data) {
        super();
        this.type = type;
        this.name = name;
        this.data = data;
    }

    public static int  constantFourteen() {
        return 14;
    }
    public static int constantZero(){return 0;}
    public static int constantTwo(){return 2;}

    public JSONArray getData() {
        return this.data;
    }

    public String getName() {
        // With the starting values, 8 + 1 = 9 and 9 * 8 % 2 = 0, so the branch is skipped until
        // another method changes the counters.
        int May = opaqueEight + opaqueOne;
        int Status = (May * opaqueEight % opaqueTwo);

        if (Status != 0) {
            opaqueEight = constantFourteen();
            opaqueOne = constantFourteen();
        }
        return this.name;
    }

    public void setName(final String name) {
        int May = opaqueEight + opaqueOne;
        int Status = (May * opaqueEight % constantTwo());

        if (Status != opaqueState) {
            opaqueEight = 13;
            opaqueState = constantFourteen();
        }
        this.name = name;
    }

    public String getType() {
        int May = constantFourteen() + opaqueOne;
        // The product with 14 is always even, so Status is 0 and the branch is skipped whatever
        // opaqueOne holds.
        int Status = (May * constantFourteen() % opaqueTwo);

        if (Status != 0) {
            opaqueEight = constantFourteen();
            opaqueState = constantFourteen();
        }
        return this.type;
    }

    public void setData(final JSONArray data) {
        int May = opaqueEight + opaqueOne;
        int Status = (May * opaqueEight % opaqueTwo);

        if (Status != opaqueState) {
            opaqueEight = constantFourteen();
            opaqueState = 31;
        }
        this.data = data;
    }

    public void setType(final String type) {
        this.type = type;
    }
}
