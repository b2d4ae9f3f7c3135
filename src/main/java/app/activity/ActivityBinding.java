package app.activity;

/**
 * The activity attached to the engine, as its plugins get it.
 */
public interface ActivityBinding {

    void addActivityResultListener(ActivityResultListener listener);

    void removeActivityResultListener(ActivityResultListener listener);
}
