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
