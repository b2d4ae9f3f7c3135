package pipeline

import camera.CaptureFailure
import fetch.FetchJob
import futures.FutureCompleter

/**
 * A task posted to an executor; [kind] selects it: 5 reports a capture attempt's final failure,
 * 20 runs a fetch job and completes its future.
 */
class TaskRunnable(private val kind: Int, private val target: Any, private val argument: Any) : Runnable {
    override fun run() {
        when (kind) {
            5 -> (target as CaptureRequest.Attempt).onFailure(argument as CaptureFailure)
            else -> {
                val completer = argument as FutureCompleter
                try {
                    completer.set((target as FetchJob).run())
                } catch (e: Exception) {
                    completer.setException(e)
                }
            }
        }
    }
}
