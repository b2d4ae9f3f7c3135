package settings;

/**
 * Settings a service client is built with.
 */
public final class ClientSettings {
}
