package modules;

/**
 * Provides the in-app messaging service host.
 */
public final class HandlerModule {
}
