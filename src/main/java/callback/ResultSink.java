package callback;

import outcome.Outcome;

/** Receives the outcome of an asynchronous call. */
public interface ResultSink {

    void invoke(Outcome outcome);
}
