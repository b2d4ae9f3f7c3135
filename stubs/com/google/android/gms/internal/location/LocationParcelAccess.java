/*
 * Stand-in for the access the app's build gave play-services-location's internal parcel types
 * (their constructors are package-private, and zze is a Kotlin-internal class Kotlin code can't
 * build; the app's shrinker opened them for its merged creator androidx.databinding.MultiParcelCreator):
 * builds zzeg, zze and zzj from their parcel fields and hands out zze's creator.
 */
package com.google.android.gms.internal.location;

import android.os.IBinder;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.location.LocationRequest;

import java.util.List;

public final class LocationParcelAccess {
    private LocationParcelAccess() {}

    public static final Parcelable.Creator<zze> ZZE_CREATOR = zze.CREATOR;

    // The served zzeg also keeps a string (field 13) that the app's build reads and drops: null.
    public static zzeg zzeg(LocationRequest request, List<ClientIdentity> clients, boolean a, boolean b, boolean c,
            boolean d, long maxUpdateAgeMillis) {
        return new zzeg(request, clients, a, b, c, d, null, maxUpdateAgeMillis);
    }

    public static zze zze(int uid, String packageName, String attributionTag, String listenerId, List<Feature> features,
            zze impersonator) {
        return new zze(uid, packageName, attributionTag, listenerId, features, impersonator);
    }

    public static zzj zzj(int versionCode, zzh request, IBinder callback, IBinder token) {
        return new zzj(versionCode, request, callback, token);
    }
}
