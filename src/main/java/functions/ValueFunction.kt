package functions

/** A function of one value. */
interface ValueFunction {
    fun apply(value: Any?): Any?
}
