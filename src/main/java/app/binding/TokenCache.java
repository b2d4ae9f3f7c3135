package app.binding;

import android.app.Activity;

import app.activity.ActivityBinding;

/**
 * The binding the engine hands its activity-aware plugins: the attached activity.
 */
public final class TokenCache implements ActivityBinding {
    public final Activity activity;

    public TokenCache(Activity activity) {
        this.activity = activity;
    }
}
