/*
 * Stand-in for the access the app's build gave play-services-basement's parcel constructors
 * (package-private in the served jar; the app's shrinker made them public for its merged creator
 * androidx.databinding.MultiParcelCreator): builds ConnectionResult, zzo and zzs from their parcel
 * fields. The served version has no slot for ConnectionResult's client method error code or zzo's
 * field 8, which the app's newer build also reads: those are dropped.
 */
package com.google.android.gms.common;

import android.app.PendingIntent;
import android.os.IBinder;

public final class CommonParcelAccess {
    private CommonParcelAccess() {}

    public static ConnectionResult connectionResult(int versionCode, int statusCode, PendingIntent resolution,
            String message, Integer errorCode) {
        return new ConnectionResult(versionCode, statusCode, resolution, message);
    }

    public static zzo zzo(String callingPackage, boolean a, boolean b, IBinder context, boolean c, boolean d,
            boolean e) {
        return new zzo(callingPackage, a, b, context, c, d);
    }

    public static zzs zzs(String callingPackage, IBinder certificate, boolean a, boolean b) {
        return new zzs(callingPackage, certificate, a, b);
    }
}
