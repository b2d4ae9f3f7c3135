package futures

/** Completes a future once: with a value, an error, or cancellation. */
interface FutureCompleter {
    fun set(value: Any?): Boolean

    fun setException(error: Throwable): Boolean

    fun setCancelled(): Boolean
}
