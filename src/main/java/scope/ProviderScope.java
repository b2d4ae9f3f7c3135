package scope;

/** The scope a provider gives its value in. */
public interface ProviderScope {
}
