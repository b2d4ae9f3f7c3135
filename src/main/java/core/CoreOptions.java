package core;

/**
 * Options of the Firebase app.
 */
public final class CoreOptions {
    public final String apiKey;

    public CoreOptions(String apiKey) {
        this.apiKey = apiKey;
    }
}
