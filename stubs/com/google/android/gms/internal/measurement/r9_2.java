/*
 * Stand-in for com.google.android.gms.internal.measurement.r9_2, an obfuscated class of the app's
 * build (no published jar has it): holds the supplier of a group of measurement flags; b.a.a is
 * the group.
 */
package com.google.android.gms.internal.measurement;

public final class r9_2 {
    /** The holder of the group's supplier. */
    public static final class Holder {
        public final Group a = new Group();
    }

    /** The supplier of the group: a is the group itself. */
    public static final class Group {
        public final Object a = new s9() {
        };
    }

    public static final Holder b = new Holder();

    private r9_2() {
    }
}
