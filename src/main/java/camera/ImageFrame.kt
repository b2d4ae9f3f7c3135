package camera

/** An image the camera produced: its planes, until it is closed. */
interface ImageFrame : AutoCloseable {
    fun planes(): Array<PlaneData>

    override fun close()
}
