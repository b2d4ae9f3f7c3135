// Stands in for the cloud_firestore plugin's pigeon FirestorePigeonFirebaseApp (obfuscated t_2):
// which app and database a host call is for, as Dart sends it.
package io.flutter.plugins.firebase.firestore;

import java.util.List;

public final class t_2 {

    /** The Firebase app's name. */
    public String a;
    /** The settings Dart gave the instance (as sent). */
    public Object b;
    /** The database id. */
    public String c;

    /** Reads the fields in pigeon's order: appName, settings, databaseURL. */
    public static t_2 fromList(List<Object> list) {
        t_2 app = new t_2();
        app.a = (String) list.get(0);
        app.b = list.get(1);
        app.c = (String) list.get(2);
        return app;
    }
}
