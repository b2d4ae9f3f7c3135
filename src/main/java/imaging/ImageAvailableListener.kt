package imaging

/** Told when a reader has an image ready. */
interface ImageAvailableListener {
    fun onImageAvailable(reader: ImageSource)
}
