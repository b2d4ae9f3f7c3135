package com.tortazo.threatmetrix.rl;

/**
 * Called once a profiling request has finished, whatever its outcome.
 */
public interface TMXEndNotifier {
    void complete(TMXProfilingHandle.Result result);
}
