package jobs

import bridges.CompleterBridge

/** Told when a job completes, with its error or null; passes it to the bridge. */
class CompletionCallback(private val bridge: CompleterBridge, private val kind: Int) {
    fun onCompleted(error: Throwable?) {
        bridge.complete(error)
    }
}
