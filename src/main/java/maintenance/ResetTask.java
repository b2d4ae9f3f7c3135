package maintenance;

/** Resets a store to its initial state. */
public interface ResetTask {
    void reset() throws Exception;
}
