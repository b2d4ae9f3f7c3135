package engine;

/** Holds the engine's native end. */
public class EngineHolder {
    public final Object jni;

    public EngineHolder(Object jni) {
        this.jni = jni;
    }
}
