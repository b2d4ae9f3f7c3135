package pipeline

import camera.CaptureFailure
import java.util.concurrent.Executor

/**
 * A still capture request in the pipeline: its id and the tracker of its attempts. A failed
 * attempt is retried while retries remain; the last failure is reported on the attempt's executor.
 */
class CaptureRequest(@JvmField val requestId: Int, @JvmField val tracker: Tracker) {

    /** One attempt of the request and the retries left after it. */
    class Attempt(@JvmField val executor: Executor, @JvmField var remainingRetries: Int, @JvmField val onFailure: (CaptureFailure) -> Unit)

    fun interface FailureCallback {
        fun fail(failure: CaptureFailure)
    }

    fun interface RetryCallback {
        fun resubmit(attempt: Attempt)
    }

    class Tracker(
        @JvmField val attempt: Attempt,
        @JvmField val failureCallback: FailureCallback,
        @JvmField val retryCallback: RetryCallback,
    ) {
        @JvmField
        var isAborted = false

        @JvmField
        var isFailed = false

        fun markFailed() {
            isFailed = true
        }
    }
}
