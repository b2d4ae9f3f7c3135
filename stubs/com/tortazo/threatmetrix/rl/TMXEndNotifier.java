// Stand-in for the device-profiling SDK's core end-of-profiling callback (TMXEndNotifier), not served by any registry.
package com.tortazo.threatmetrix.rl;

/**
 * Called once a profiling request has finished, whatever its outcome.
 */
public interface TMXEndNotifier {
    void complete(TMXProfilingHandle.Result result);
}
