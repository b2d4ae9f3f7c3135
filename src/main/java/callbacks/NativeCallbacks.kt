package callbacks

/** Told when the native side is entered and left. */
interface NativeCallbacks {
    fun onEnter()

    fun onExit()
}
