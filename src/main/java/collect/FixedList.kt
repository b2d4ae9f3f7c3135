package collect

/** A list that cannot change once built. */
abstract class FixedList<E> : AbstractList<E>() {
    val count: Int
        get() = size

    class Builder {
        private val elements = ArrayList<Any?>()

        fun add(item: Any?): Builder {
            elements.add(item)
            return this
        }

        fun addAll(items: Collection<Any?>): Builder {
            elements.addAll(items)
            return this
        }

        fun build(): FixedList<Any?> = ArrayFixedList(elements.toTypedArray())
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()

        /** An immutable copy of the items, in their order. */
        @JvmStatic
        fun copyOf(items: Collection<Any?>): FixedList<Any?> = ArrayFixedList(items.toTypedArray())
    }
}
