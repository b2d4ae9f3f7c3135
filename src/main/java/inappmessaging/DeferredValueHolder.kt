package inappmessaging

/** Holds a value that arrives later; each arrival replaces the previous one. */
class DeferredValueHolder {
    @JvmField
    var value: Any? = null
}
