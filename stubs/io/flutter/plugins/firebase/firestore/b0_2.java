// Stands in for the cloud_firestore plugin's pigeon PigeonGetOptions (obfuscated b0_2): where a
// read comes from and how server timestamps not yet known are read.
package io.flutter.plugins.firebase.firestore;

public final class b0_2 {
    /** The pigeon Source. */
    public Object a;
    /** The pigeon ServerTimestampBehavior. */
    public Object b;

    /** Reads the fields in pigeon's order: source, serverTimestampBehavior (enums as their index). */
    public static b0_2 fromList(java.util.List<Object> list) {
        b0_2 options = new b0_2();
        options.a = list.get(0);
        options.b = list.get(1);
        return options;
    }
}
