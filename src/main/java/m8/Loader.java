package m8;

/**
 * Loads a model's data.
 */
public interface Loader {
}
