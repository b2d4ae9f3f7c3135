package persistence;

import deferred.DeferredProvider;

/** Runs once a deferred component is available, with its provider. */
public interface StoreFunction {
    void handle(DeferredProvider provider);
}
