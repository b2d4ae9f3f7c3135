package flatbuffer;

import java.nio.ByteBuffer;

/**
 * A table inside a FlatBuffers buffer: position is where the table starts, and its vtable maps
 * field slots to offsets inside the table.
 */
public class BufferTable {
    public ByteBuffer buffer;
    public int position;
    public int vtableStart;
    public int vtableSize;

    /**
     * The offset of the field at the vtable slot given (4 for the first field, then 6, 8 ...)
     * from the table's start, or 0 when the table does not hold that field.
     */
    public final int fieldOffset(int vtableOffset) {
        if (vtableOffset < this.vtableSize) {
            return this.buffer.getShort(this.vtableStart + vtableOffset);
        }
        return 0;
    }

    /**
     * Points this table at the one starting at position.
     */
    public final void reset(ByteBuffer buffer, int position) {
        this.buffer = buffer;
        this.position = position;
        this.vtableStart = position - buffer.getInt(position);
        this.vtableSize = buffer.getShort(this.vtableStart);
    }
}
