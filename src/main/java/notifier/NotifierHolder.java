package notifier;

import futures.CameraListCallback;

/** Holds the callback to complete once. */
public class NotifierHolder {
    public CameraListCallback callback;

    public NotifierHolder(CameraListCallback callback) {
        this.callback = callback;
    }
}
