/*
 * Stand-in for the media engine (ExoPlayer, under the app build's obfuscated package z3): a
 * plain player that keeps the state, position and listeners the project's code reads; no decoding.
 */
package z3;

/**
 * A playback failure: its type, cause and error code.
 */
public final class m_2 extends Exception {
    public final int type;
    public final int errorCode;

    public m_2(int type, Throwable cause, int errorCode) {
        super(cause);
        this.type = type;
        this.errorCode = errorCode;
    }
}
