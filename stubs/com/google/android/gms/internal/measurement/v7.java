// Stand-in for com.google.android.gms.internal.measurement.v7, an obfuscated class of the app's
// build (no served artifact holds it): the supplier of the x7_2 flag group; b.a.a is the group.
package com.google.android.gms.internal.measurement;

public final class v7 {
    public static final v7 b = new v7(new x7_2());

    public final p7_2.Holder a;

    private v7(w7 flags) {
        this.a = new p7_2.Holder(flags);
    }
}
