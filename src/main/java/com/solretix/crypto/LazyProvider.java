/*
 * Caches one Spec and one ParamsHolder per instance, building each on first request while holding
 * the instance lock; subclasses supply create().
 */
package com.solretix.crypto;

public abstract class LazyProvider {
    public ParamsHolder cachedParams;
    public Spec cachedSpec;

    public LazyProvider() {}

    public abstract Spec create();

    public final synchronized Spec getSpec() {
        // If create() returns null, it is called again on the next getSpec().
        if (this.cachedSpec == null) {
            this.cachedSpec = create();
        }
        return this.cachedSpec;
    }

    public final synchronized ParamsHolder getParams() {
        if (this.cachedParams == null) {
            this.cachedParams = createParams();
        }
        return this.cachedParams;
    }

    /**
     * Builds a fresh Spec through create() instead of reading cachedSpec.
     */
    public ParamsHolder createParams() {
        return create().params;
    }

    public LazyProvider(int i) {}
}
