package model

/** An entry that holds a value to extract. */
class ValueEntry(private val value: Any) {
    fun extract(): Any = value
}
