package app.bridge

/** The host's request that Dart drop its strong reference to the instance of this identifier. */
class StrongReferenceRequest(@JvmField val identifier: Long)
