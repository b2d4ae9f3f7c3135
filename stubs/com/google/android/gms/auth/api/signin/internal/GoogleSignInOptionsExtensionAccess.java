/*
 * Stand-in for the access the app's build gave GoogleSignInOptionsExtensionParcelable's parcel
 * constructor (play-services-base keeps it package-private; the app's shrinker made it public for
 * its merged creator androidx.databinding.MultiParcelCreator): builds one from its parcel fields.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;

public final class GoogleSignInOptionsExtensionAccess {
    private GoogleSignInOptionsExtensionAccess() {}

    public static GoogleSignInOptionsExtensionParcelable extension(int versionCode, int type, Bundle bundle) {
        return new GoogleSignInOptionsExtensionParcelable(versionCode, type, bundle);
    }
}
