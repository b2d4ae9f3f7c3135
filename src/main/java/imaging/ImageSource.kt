package imaging

/** A reader of camera images; the latest one, or null when none is ready. */
interface ImageSource {
    fun acquireLatestImage(): Any?

    fun acquireNextImage(): camera.ImageFrame?

    fun getImageFormat(): Int

    fun getWidth(): Int

    fun getHeight(): Int

    fun getMaxImages(): Int

    fun getSurface(): android.view.Surface?

    fun setOnImageAvailableListener(listener: ImageAvailableListener, executor: java.util.concurrent.Executor)

    fun clearOnImageAvailableListener()

    fun close()
}
