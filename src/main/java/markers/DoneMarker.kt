package markers

/** The value a function gives back when it has nothing to return. */
object DoneMarker {
    @JvmField
    val value: Unit = Unit
}
