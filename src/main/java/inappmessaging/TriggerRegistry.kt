package inappmessaging

/** The analytics events that trigger in-app campaigns. */
class TriggerRegistry {
    @JvmField
    val triggerStore = TriggerStore()

    /** The current trigger event names. */
    class TriggerStore {
        var events: Set<String> = emptySet()
            private set

        fun update(names: Set<String>) {
            events = HashSet(names)
        }
    }
}
