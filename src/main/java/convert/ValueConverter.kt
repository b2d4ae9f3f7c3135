package convert

/** Copies values so the copy can change without touching the original. */
object ValueConverter {
    /** Arrays, lists and maps are copied one level deep; other values are immutable and returned as they are. */
    @JvmStatic
    fun convert(value: Any?): Any? = when (value) {
        is ByteArray -> value.copyOf()
        is IntArray -> value.copyOf()
        is LongArray -> value.copyOf()
        is DoubleArray -> value.copyOf()
        is Array<*> -> value.copyOf()
        is List<*> -> ArrayList(value)
        is Map<*, *> -> LinkedHashMap(value)
        else -> value
    }
}
