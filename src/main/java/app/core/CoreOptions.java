package app.core;

/** The options Dart gives to initialize a Firebase app. */
public final class CoreOptions {
    public String apiKey;
    public String appId;
    public String databaseUrl;
    public String trackingId;
    public String senderId;
    public String storageBucket;
    public String projectId;
    /** The log level to use for the app; null to keep the default. */
    public String logLevel;
}
