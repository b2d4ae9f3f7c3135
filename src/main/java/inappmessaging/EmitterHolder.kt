package inappmessaging

/** Holds the listener that receives the emitted values. */
class EmitterHolder {
    @JvmField
    var listener: Any? = null
}
