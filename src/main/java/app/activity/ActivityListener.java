package app.activity;

/**
 * A plugin that is told when an activity is attached to the engine, and when it goes.
 */
public interface ActivityListener {

    void onAttachedToActivity(ActivityBinding binding);

    void onDetachedFromActivityForConfigChanges();

    void onReattachedToActivityForConfigChanges(ActivityBinding binding);

    void onDetachedFromActivity();
}
