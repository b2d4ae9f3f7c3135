package metadata

import java.nio.ByteBuffer

/** A table of the emoji metadata: the buffer, the table's position and its vtable. */
class MetadataTable {
    var bb: ByteBuffer? = null
    var bbPos = 0
    var vtableStart = 0
    var vtableSize = 0
}
