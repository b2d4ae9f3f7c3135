/*
 * Stand-in for the media engine (ExoPlayer, under the app build's obfuscated package q4): a
 * plain player that keeps the state, position and listeners the project's code reads; no decoding.
 */
package q4;

/**
 * Supplies a value given up front; the kind says what the value is (3: a media source factory).
 */
public final class FactorySupplier {
    private final Object value;
    public final int kind;

    public FactorySupplier(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    public Object get() {
        return this.value;
    }
}
