package app.brinolin;

import headers.HeaderKey;
import headers.HeaderSet;

/** The headers Firestore's calls carry their credentials in. */
public final class AuthHeaders {
    public static final HeaderKey AUTHORIZATION = new HeaderKey("Authorization", HeaderSet.defaultInfo);
    public static final HeaderKey APP_CHECK = new HeaderKey("x-firebase-appcheck", HeaderSet.defaultInfo);

    private AuthHeaders() {
    }
}
