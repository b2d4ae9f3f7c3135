package app.engine;

/**
 * A plugin that the engine attaches to itself and detaches when it is destroyed.
 */
public interface EnginePlugin {

    void onAttachedToEngine(EngineBinding binding);

    void onDetachedFromEngine(EngineBinding binding);
}
