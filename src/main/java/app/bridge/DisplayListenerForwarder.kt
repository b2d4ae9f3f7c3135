package app.bridge

import android.hardware.display.DisplayManager

/**
 * Passes display events on to the listeners it holds. A change of a display the manager no longer
 * knows is dropped.
 */
class DisplayListenerForwarder(
    private val listeners: ArrayList<Any?>,
    private val displayManager: DisplayManager,
    private val kind: Int,
) : DisplayManager.DisplayListener {

    override fun onDisplayAdded(displayId: Int) {
        for (listener in listeners) {
            (listener as DisplayManager.DisplayListener).onDisplayAdded(displayId)
        }
    }

    override fun onDisplayRemoved(displayId: Int) {
        for (listener in listeners) {
            (listener as DisplayManager.DisplayListener).onDisplayRemoved(displayId)
        }
    }

    override fun onDisplayChanged(displayId: Int) {
        if (displayManager.getDisplay(displayId) == null) {
            return
        }
        for (listener in listeners) {
            (listener as DisplayManager.DisplayListener).onDisplayChanged(displayId)
        }
    }
}
