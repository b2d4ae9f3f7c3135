package camera

import java.nio.ByteBuffer

/** One plane of an image: its bytes and how pixels and rows are laid out in them. */
class PlaneData(val buffer: ByteBuffer, val pixelStride: Int, val rowStride: Int)
