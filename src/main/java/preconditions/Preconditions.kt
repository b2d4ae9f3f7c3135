package preconditions

/** Argument checks. */
object Preconditions {
    /** Throws IllegalArgumentException with the template filled with [value] unless [condition] holds. */
    @JvmStatic
    fun checkArgument(value: Long, template: String, condition: Boolean) {
        if (!condition) {
            throw IllegalArgumentException(String.format(template, value))
        }
    }
}
