package flatbuffer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Root table of the emoji metadata: a vector of glyph tables in its second field.
 */
public final class MetadataIndex extends BufferTable {

    /**
     * The buffer starts with the offset of its root table.
     */
    public static MetadataIndex fromBuffer(ByteBuffer buffer) {
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        MetadataIndex index = new MetadataIndex();
        int root = buffer.position();
        index.reset(buffer, buffer.getInt(root) + root);
        return index;
    }

    public int listLength() {
        int offset = fieldOffset(6);
        if (offset == 0) {
            return 0;
        }
        int field = offset + this.position;
        return this.buffer.getInt(this.buffer.getInt(field) + field);
    }
}
