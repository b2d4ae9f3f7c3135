package events

/** Decides whether an offer event of a checkout is handled. */
interface EventFilter {
    fun canHandle(configCode: Int, referenceId: Int, entryPointId: Int, offerId: Int, cartId: Int): Boolean
}
