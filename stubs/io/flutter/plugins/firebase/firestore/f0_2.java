// Stands in for the cloud_firestore plugin's pigeon PigeonTransactionCommand (obfuscated f0_2):
// one write of a batch as Dart sends it.
package io.flutter.plugins.firebase.firestore;

import java.util.List;
import java.util.Map;

public final class f0_2 {

    /** The kind of write. */
    public h0_2 a;
    /** The document's path. */
    public String b;
    /** The data to write (none for a delete). */
    public Map<String, Object> c;
    /** How a set merges. */
    public o_2.Option d;

    /** Reads the fields in pigeon's order: type (as its index), path, data, option. */
    @SuppressWarnings("unchecked")
    public static f0_2 fromList(List<Object> list) {
        f0_2 command = new f0_2();
        command.a = list.get(0) == null ? null : h0_2.values()[(Integer) list.get(0)];
        command.b = (String) list.get(1);
        command.c = (Map<String, Object>) list.get(2);
        command.d = (o_2.Option) list.get(3);
        return command;
    }
}
