package cardinal;

import android.content.Context;

/** What the app sets before setup: its context, the environment and the configuration version. */
public final class CardinalConfig {
    public Context context;
    public CardinalEnvironment environment = CardinalEnvironment.SANDBOX;
    public int versionCode = CardinalConfigVersion.DEFAULT.version;
}
