// Stands in for the cloud_firestore plugin's pigeon DocumentReferenceRequest (obfuscated o_2): a
// document host call's path, data, write option, read source and server-timestamp behaviour.
package io.flutter.plugins.firebase.firestore;

import java.util.List;
import java.util.Map;

public final class o_2 {

    /** The pigeon PigeonDocumentOption: merge everything, or only the given field paths. */
    public static final class Option {
        public Boolean a;
        public List<List<String>> b;

        @SuppressWarnings("unchecked")
        public static Option fromList(List<Object> list) {
            Option option = new Option();
            option.a = (Boolean) list.get(0);
            option.b = (List<List<String>>) list.get(1);
            return option;
        }
    }

    /** The document's path. */
    public String a;
    /** The data to write. */
    public Map<String, Object> b;
    /** How a set merges. */
    public Option c;
    /** Where a read comes from (the pigeon Source). */
    public Object d;
    /** How server timestamps not yet known are read (the pigeon ServerTimestampBehavior). */
    public Object e;

    /** Reads the fields in pigeon's order: path, data, option, source, serverTimestampBehavior. */
    @SuppressWarnings("unchecked")
    public static o_2 fromList(List<Object> list) {
        o_2 request = new o_2();
        request.a = (String) list.get(0);
        request.b = (Map<String, Object>) list.get(1);
        request.c = (Option) list.get(2);
        request.d = list.get(3);
        request.e = list.get(4);
        return request;
    }
}
