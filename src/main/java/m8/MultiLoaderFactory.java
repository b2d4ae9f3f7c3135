package m8;

/**
 * The factory of every registered loader.
 */
public class MultiLoaderFactory {
}
