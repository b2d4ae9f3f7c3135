package m8;

/**
 * Builds a loader, given the factory of all loaders.
 */
public interface LoaderFactory {

    Loader build(MultiLoaderFactory multiFactory);
}
