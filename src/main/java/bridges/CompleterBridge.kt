package bridges

import futures.FutureCompleter
import java.util.concurrent.CancellationException
import jobs.DeferredJob
import jobs.JobCore

/** Completes a future as its job completed: with the job's value, its error, or as cancelled. */
class CompleterBridge(private val kind: Int, private val completer: FutureCompleter, private val job: JobCore) {
    fun complete(error: Throwable?) {
        when (error) {
            null -> completer.set((job as DeferredJob).getCompleted())
            is CancellationException -> completer.setCancelled()
            else -> completer.setException(error)
        }
    }
}
