package app.emojiinit;

/** Told once how the emoji set-up ended: the metadata it loaded, or why it failed. */
public interface InitCallback {

    void onLoaded(Object repo);

    void onFailed(Throwable error);
}
