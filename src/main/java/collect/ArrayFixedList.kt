package collect

/** A fixed list over an array it owns. */
class ArrayFixedList<E>(private val elements: Array<Any?>) : FixedList<E>() {
    override val size: Int
        get() = elements.size

    @Suppress("UNCHECKED_CAST")
    override fun get(index: Int): E = elements[index] as E

    companion object {
        @JvmField
        val EMPTY = ArrayFixedList<Any?>(arrayOf())
    }
}
