package engine;

/** Prefetches the engine's default font manager. */
public class PrefetchTask {
    public final Object engine;

    public PrefetchTask(Object engine) {
        this.engine = engine;
    }
}
