// Stand-in for com.google.android.gms.internal.measurement.p7_2, an obfuscated class of the app's
// build (no served artifact holds it): the supplier of the r7_2 flag group; b.a.a is the group.
package com.google.android.gms.internal.measurement;

public final class p7_2 {
    public static final p7_2 b = new p7_2(new r7_2());

    public final Holder a;

    private p7_2(q7 flags) {
        this.a = new Holder(flags);
    }

    /** Holds the group once made. */
    public static final class Holder {
        public final Object a;

        public Holder(Object a) {
            this.a = a;
        }
    }
}
