/*
 * Stand-in for the access the app's build gave GoogleSignInAccount's parcel constructor
 * (play-services-base keeps it package-private; the app's shrinker made it public for its merged
 * creator androidx.databinding.MultiParcelCreator): builds an account from its parcel fields.
 */
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

import com.google.android.gms.common.api.Scope;

import java.util.List;

public final class GoogleSignInAccountAccess {
    private GoogleSignInAccountAccess() {}

    public static GoogleSignInAccount googleSignInAccount(int versionCode, String tokenId, String email, String displayName,
            String givenName, Uri photoUrl, String idToken, long expirationTimeSecs, String serverAuthCode,
            List<Scope> requestedScopes, String obfuscatedIdentifier, String familyName) {
        return new GoogleSignInAccount(versionCode, tokenId, email, displayName, givenName, photoUrl, idToken,
                expirationTimeSecs, serverAuthCode, requestedScopes, obfuscatedIdentifier, familyName);
    }
}
