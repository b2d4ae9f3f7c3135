package functions

/** Takes an error object. */
interface ErrorConsumer {
    fun accept(o: Any)
}
