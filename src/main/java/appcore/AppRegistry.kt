package appcore

/** The app's components, one per type. */
class AppRegistry {
    private val components = HashMap<Class<*>, Any>()

    @Synchronized
    fun <T : Any> register(type: Class<T>, component: T) {
        components[type] = component
    }

    @Synchronized
    fun get(type: Class<*>): Any? = components[type]

    companion object {
        private val instance = AppRegistry()

        @JvmStatic
        fun getInstance(): AppRegistry = instance
    }
}
