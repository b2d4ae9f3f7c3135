package input

/** Told whether the framework handled a key event. */
interface KeyEventCallback {
    fun onHandled(handled: Boolean)
}
