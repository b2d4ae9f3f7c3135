package futures

/** Completes a future once: with a value, an error, or cancellation. */
interface FutureCompleter {
    fun set(value: Any?): Boolean

    fun setException(error: Throwable): Boolean

    fun setCancelled(): Boolean

    /** Runs the listener on the executor if the future is cancelled. */
    fun addCancellationListener(listener: Runnable, executor: java.util.concurrent.Executor)
}
