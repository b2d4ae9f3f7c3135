package providers

/** Told when a deferred provider becomes available. */
interface ProviderHandler {
    fun onProviderAvailable(provider: ValueProvider)
}
