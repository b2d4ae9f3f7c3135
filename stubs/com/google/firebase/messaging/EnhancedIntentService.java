/*
 * Stand-in for com.google.firebase.messaging.EnhancedIntentService (Firebase Messaging's base
 * service), with the obfuscated members the app's code uses: f (the start flags the service
 * returns), c(Intent) (handles one intent) and a(Intent) (ends the work of one intent).
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;

public abstract class EnhancedIntentService extends Service {

    /** The flags onStartCommand returns: not sticky. */
    public static final int f = Service.START_NOT_STICKY;

    /** Handles one intent, off the main thread. */
    public abstract void c(Intent intent);

    /** Ends the work of one handled intent: the service has nothing left to do and stops. */
    public void a(Intent intent) {
        stopSelf();
    }
}
