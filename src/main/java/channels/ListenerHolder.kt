package channels

/** Holds the object listeners are registered on. */
class ListenerHolder(@JvmField val delegate: Any?)
