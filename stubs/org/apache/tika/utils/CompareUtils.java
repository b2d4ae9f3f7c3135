/*
 * Stand-in for Apache Tika's org.apache.tika.utils.CompareUtils: the ordering of service providers
 * by class name.
 */
package org.apache.tika.utils;

public final class CompareUtils {
    private CompareUtils() {
    }

    /** Tika's own classes (org.apache.tika.*) sort after others; otherwise by class name. */
    public static int compareClassName(Object first, Object second) {
        String a = first.getClass().getName();
        String b = second.getClass().getName();
        boolean tikaA = a.startsWith("org.apache.tika.");
        boolean tikaB = b.startsWith("org.apache.tika.");
        if (tikaA != tikaB) {
            return tikaA ? 1 : -1;
        }
        return a.compareTo(b);
    }
}
