/*
 * Stand-in for the access the app's build gave WebImage's parcel constructor (play-services-base
 * keeps it package-private; the app's shrinker made it public for its merged creator
 * androidx.databinding.MultiParcelCreator): builds a WebImage from its parcel fields.
 */
package com.google.android.gms.common.images;

import android.net.Uri;

public final class WebImageAccess {
    private WebImageAccess() {}

    public static WebImage webImage(int versionCode, Uri url, int width, int height) {
        return new WebImage(versionCode, url, width, height);
    }
}
