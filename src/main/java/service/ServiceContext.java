package service;

/** What the measurement service runs with: its logger. */
public class ServiceContext {
    public final ServiceLogger logger;

    public ServiceContext(ServiceLogger logger) {
        this.logger = logger;
    }

    /** A component is used only once it has been set up. */
    public static void checkInitialized(ServiceLogger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
        if (!logger.initialized) {
            throw new IllegalStateException("Component not initialized");
        }
    }
}
