package jobs

/** A job that tells a callback when it completes. */
interface JobCore {
    fun onCompletion(invokeImmediately: Boolean, callback: CompletionCallback)
}
