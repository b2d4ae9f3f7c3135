/*
 * Stand-in for com.google.firebase.messaging.FirebaseMessaging (Firebase Cloud Messaging; its
 * obfuscated members as the app's code calls them): the app it belongs to (a), its context (b),
 * the app's metadata (i), the token store of a context (d) and the sender subtype (e).
 */
package com.google.firebase.messaging;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import appcore.AppHandle;

import tokenstore.TokenStore;

public class FirebaseMessaging {
    private static TokenStore store;

    public final AppHandle a;
    public final Context b;
    public final Metadata i;

    public FirebaseMessaging(AppHandle app, Context context) {
        this.a = app;
        this.b = context;
        this.i = new Metadata(context);
    }

    public static synchronized TokenStore d(Context context) {
        if (store == null) {
            store = new TokenStore(context);
        }
        return store;
    }

    /** The subtype tokens are stored under: empty for the default app, the app's name otherwise. */
    public String e() {
        a.ensureValid();
        return "[DEFAULT]".equals(a.name) ? "" : a.name;
    }

    /** The app's metadata: d() is its version code. */
    public static final class Metadata {
        private final Context context;

        Metadata(Context context) {
            this.context = context;
        }

        public synchronized String d() {
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                return Integer.toString(info.versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }
    }
}
