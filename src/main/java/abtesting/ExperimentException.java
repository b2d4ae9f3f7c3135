package abtesting;

/** An experiment that can't be set: a missing field, or no analytics to report it to. */
public final class ExperimentException extends Exception {
    public ExperimentException(String message) {
        super(message);
    }
}
