package m8;

/**
 * A loader over one source; the kind says which loading it does.
 */
public final class CombinedLoader implements Loader {
    public final LoaderSource source;
    public final int kind;

    public CombinedLoader(LoaderSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
