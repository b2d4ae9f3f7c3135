package com.tortazo.threatmetrix.rl.tmxprofiling;

/**
 * What a collector gets when a profiling run calls it: the device context of the run.
 */
public class CollectionContext {
    public final ContextHolder holder;

    public CollectionContext(ContextHolder holder) {
        this.holder = holder;
    }
}
