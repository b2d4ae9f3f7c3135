package support;

import android.content.Context;
import android.content.Intent;

/** Delivers an FCM intent (such as NEW_TOKEN) to the app's messaging service. */
public final class IntentDispatcher {
    private final Context context;

    public IntentDispatcher(Context context) {
        this.context = context;
    }

    public void dispatch(Intent intent) {
        intent.setPackage(context.getPackageName());
        context.startService(intent);
    }
}
