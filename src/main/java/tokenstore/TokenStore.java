package tokenstore;

import android.content.Context;

/** Where FCM tokens are kept: a shared-preferences file, one entry per sender scope. */
public final class TokenStore {
    public final Object preferences;

    public TokenStore(Context context) {
        this.preferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
    }

    /** The entry of the token of a subtype (the app's sender) and scope. */
    public static String createKey(String subtype, String scope) {
        return subtype + "|T|" + scope + "|*";
    }
}
