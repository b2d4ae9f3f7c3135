package app.bridge;

/** The messaging service's bridge to its background executor (the one that runs Dart handlers). */
public final class BackgroundBridge {
    public final Object backgroundExecutor;

    public BackgroundBridge(Object backgroundExecutor) {
        this.backgroundExecutor = backgroundExecutor;
    }
}
