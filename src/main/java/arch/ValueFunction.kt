package arch

/** A function of one value. */
interface ValueFunction {
    fun apply(objectToClone: Any?): Any?
}
