package interop

/** The capture request options of a camera use case, kept in its config by option id. */
class CaptureOptions(@JvmField val config: Config) {

    /** Option values by id. */
    class Config(private val options: Map<String, Any?>) {
        /** The option's value, or [defaultValue] when it is not set. */
        fun retrieveOption(id: String, defaultValue: Any?): Any? =
            if (options.containsKey(id)) options[id] else defaultValue
    }
}
