/*
 * Stand-in for com.google.android.gms.internal.measurement.e4_2, an obfuscated class of the app's
 * build that no published jar has: static helpers it merges (here the sign-in library's joining of
 * a scope list).
 */
package com.google.android.gms.internal.measurement;

import java.util.Iterator;

public final class e4_2 {

    private e4_2() {
    }

    /** The values joined by single spaces; null for no list or an empty one. */
    public static String m(Iterable<?> values) {
        if (values == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        Iterator<?> iterator = values.iterator();
        while (iterator.hasNext()) {
            builder.append(iterator.next());
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.length() == 0 ? null : builder.toString();
    }

    /** The serialized key template that DEK parameters stand for. */
    public static byte[] t(Object dekParameters) {
        return ((proto.DekTemplate) dekParameters).toByteArray();
    }
}
