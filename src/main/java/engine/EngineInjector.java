package engine;

/** The engine's injector: the one instance the engine's shared services are taken from, made on first use. */
public final class EngineInjector {
    private static EngineInjector instance;

    private EngineInjector() {
    }

    public static synchronized EngineInjector instance() {
        if (instance == null) {
            instance = new EngineInjector();
        }
        return instance;
    }
}
