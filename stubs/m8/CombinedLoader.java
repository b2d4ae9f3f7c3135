/*
 * Stand-in for the media engine (ExoPlayer, under the app build's obfuscated package m8): a
 * plain player that keeps the state, position and listeners the project's code reads; no decoding.
 */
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
