package app.binding;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import app.activity.ActivityBinding;
import app.activity.ActivityResultListener;

/**
 * The binding the engine hands its activity-aware plugins: the attached activity, and the
 * listeners that hear its activity results.
 */
public final class TokenCache implements ActivityBinding {
    public final Activity activity;
    private final List<ActivityResultListener> resultListeners = new ArrayList<>();

    public TokenCache(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void addActivityResultListener(ActivityResultListener listener) {
        resultListeners.add(listener);
    }

    @Override
    public void removeActivityResultListener(ActivityResultListener listener) {
        resultListeners.remove(listener);
    }

    /** Tells every listener of the result; true when one of them took it. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean taken = false;
        for (ActivityResultListener listener : new ArrayList<>(resultListeners)) {
            taken = listener.onActivityResult(requestCode, resultCode, data) || taken;
        }
        return taken;
    }
}
