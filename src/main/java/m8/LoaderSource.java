package m8;

/**
 * Where a loader gets its data.
 */
public interface LoaderSource {
}
