/*
 * Stand-in for the access the app's build gave BitmapTeleporter's parcel constructor
 * (play-services-base keeps it package-private; the app's shrinker made it public for its merged
 * creator androidx.databinding.MultiParcelCreator): builds a BitmapTeleporter from its parcel fields.
 */
package com.google.android.gms.common.data;

import android.os.ParcelFileDescriptor;

public final class BitmapTeleporterAccess {
    private BitmapTeleporterAccess() {}

    public static BitmapTeleporter bitmapTeleporter(int versionCode, ParcelFileDescriptor fd, int type) {
        return new BitmapTeleporter(versionCode, fd, type);
    }
}
