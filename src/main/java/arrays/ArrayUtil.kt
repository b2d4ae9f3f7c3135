package arrays

/** Range checks for array slices. */
object ArrayUtil {
    /** Throws when [offset] and [count] do not describe a slice of an array of [size] elements. */
    @JvmStatic
    fun checkOffsetAndCount(size: Long, offset: Long, count: Long) {
        if (offset or count < 0 || offset > size || size - offset < count) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$count")
        }
    }
}
