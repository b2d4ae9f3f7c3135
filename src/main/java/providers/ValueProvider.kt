package providers

/** Provides a value once it is available. */
interface ValueProvider {
    fun get(): Any?
}
