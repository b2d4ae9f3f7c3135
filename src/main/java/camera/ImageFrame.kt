package camera

/** An image the camera produced: its planes, until it is closed. */
interface ImageFrame : AutoCloseable {
    fun planes(): Array<PlaneData>

    fun getWidth(): Int

    fun getHeight(): Int

    fun getImageInfo(): imageinfo.ImageMetadata

    override fun close()
}
