package mapping

/** Maps one value to another. */
interface ValueMapper {
    fun apply(objectToClone: Any?): Any?
}
