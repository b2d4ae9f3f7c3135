/*
 * Stand-in for com.google.firebase.firestore.local.m0_2, an obfuscated class of the app's build (no
 * published jar has it): a row callback of the local persistence. Kind 1 reads a data migration's
 * name and sets a[0] when it is the pending overlay build.
 */
package com.google.firebase.firestore.local;

import android.database.Cursor;

public final class m0_2 implements java.util.function.Consumer<Cursor> {
    public final Boolean[] a;
    public final int b;

    public m0_2(Boolean[] a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void accept(Cursor row) {
        if ("BUILD_OVERLAYS".equals(row.getString(0))) {
            a[0] = true;
        }
    }
}
