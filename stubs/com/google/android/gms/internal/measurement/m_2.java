/*
 * Stand-in for com.google.android.gms.internal.measurement.m_2, an obfuscated class of the app's
 * build that no published jar has: a block of script statements, run in order.
 */
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class m_2 implements n_2 {
    public final List<n_2> a;

    public m_2(List<n_2> statements) {
        this.a = statements;
    }
}
