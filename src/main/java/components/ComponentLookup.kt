package components

/** Looks up the components a component depends on. */
interface ComponentLookup {
    fun get(type: Class<*>): Any?
}
