package provider;

import scope.ProviderScope;

/** Provides a value within a scope. */
public interface ValueProvider<T> {
    T provide(ProviderScope scope);
}
