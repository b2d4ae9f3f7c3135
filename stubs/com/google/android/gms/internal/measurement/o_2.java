/*
 * Stand-in for com.google.android.gms.internal.measurement.o_2, an obfuscated class of the app's
 * build that no published jar has: a script command, its name and its arguments.
 */
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class o_2 implements n_2 {
    public final String a;
    public final List<n_2> b;

    public o_2(String name, List<n_2> arguments) {
        this.a = name;
        this.b = arguments;
    }
}
