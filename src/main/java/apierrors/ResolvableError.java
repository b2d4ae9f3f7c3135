package apierrors;

import android.app.Activity;
import android.content.IntentSender;

/** A failed call the user can resolve: starting its resolution answers to the activity with the request code. */
public class ResolvableError extends ApiError {
    public ResolvableError(CallResultStatus status) {
        super(status);
    }

    public void startResolution(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        if (status.resolution == null) {
            throw new IntentSender.SendIntentException("No resolution for status " + status.statusCode);
        }
        activity.startIntentSenderForResult(status.resolution.getIntentSender(), requestCode, null, 0, 0, 0);
    }
}
