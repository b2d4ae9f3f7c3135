/*
 * Locates one emoji's FlatBuffers table inside the repository's shared metadata list, and reads
 * its fields and codepoint vector straight from the underlying `ByteBuffer`. Each lookup goes
 * through `getMetadataItem`, which refills a single per-thread entry. A caller must finish reading
 * one returned entry before calling it again on the same thread. A field whose offset is 0 is
 * treated as absent, and reads yield 0.
 */
package emoji.font;

import java.nio.ByteBuffer;

import metadata.MetadataRepo;

import flatbuffer.BufferTable;
import flatbuffer.MetadataEntry;
import flatbuffer.MetadataIndex;

public final class EmojiMetadata {

    // One reusable entry per thread, refilled on every lookup
    public static final ThreadLocal ITEM_CACHE = new ThreadLocal();

    /**
     * Declared `volatile` but never read or written by the methods here.
     */
    public volatile int state = 0;

    public final MetadataRepo repository;

    /**
     * Selects this emoji's slot both in the metadata vector and, in `EmojiSpan`, in the
     * repository's glyph characters.
     */
    public final int index;

    public EmojiMetadata(MetadataRepo repository, int index) {
        this.repository = repository;
        this.index = index;
    }

    public final int getCodepointAt(int i) {
        BufferTable item = getMetadataItem();
        int offset = item.fieldOffset(16);
        if (offset != 0) {
            ByteBuffer byteBuffer = (ByteBuffer) item.buffer;
            // The field holds a relative offset to the vector. Each vector starts with a 4-byte
            // length, so element `i` sits at vectorStart + 4 + 4·i. For example, position 100 and
            // offset 8 give 108; if the int at 108 is 20, element 2 is read at 128 + 4 + 8 = 140.
            int vectorPosition = offset + item.position;
            return byteBuffer.getInt(i * 4 + (byteBuffer.getInt(vectorPosition) + vectorPosition + 4));
        }
        return 0;
    }

    // Points the thread's cached entry at this glyph's table in the metadata list
    public final MetadataEntry getMetadataItem() {
        ThreadLocal threadLocal = ITEM_CACHE;
        MetadataEntry entry = (MetadataEntry) threadLocal.get();
        if (entry == null) {
            entry = new MetadataEntry();
            threadLocal.set(entry);
        }
        MetadataIndex list = (MetadataIndex) this.repository.metadataList;
        int offset = list.fieldOffset(6);
        if (offset != 0) {
            int i = offset + list.position;
            int vectorStart = ((ByteBuffer) list.buffer).getInt(i) + i + 4;
            // Vector elements are 4-byte relative offsets. Adding the stored value to the
            // element's own position gives the table's absolute position.
            int elementPosition = (this.index * 4) + vectorStart;
            int tablePosition = ((ByteBuffer) list.buffer).getInt(elementPosition) + elementPosition;
            ByteBuffer byteBuffer = (ByteBuffer) list.buffer;
            entry.buffer = byteBuffer;
            if (byteBuffer != null) {
                entry.position = tablePosition;
                // The table's first int is a signed distance back to its vtable. The vtable's
                // first short is its size in bytes.
                int vtableStart = entry.vtableStart = tablePosition - byteBuffer.getInt(tablePosition);
                entry.vtableSize = ((ByteBuffer) entry.buffer).getShort(vtableStart);
                return entry;
            }
            entry.position = 0;
            entry.vtableStart = 0;
            entry.vtableSize = 0;
        }
        return entry;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append(", id:");
        BufferTable item = getMetadataItem();
        int idOffset = item.fieldOffset(4);
        int i = 0;
        sb.append(Integer.toHexString(idOffset != 0 ? ((ByteBuffer) item.buffer).getInt(idOffset + item.position) : 0));
        sb.append(", codepoints:");
        BufferTable item2 = getMetadataItem();
        int codepointsOffset = item2.fieldOffset(16);
        int count;
        if (codepointsOffset != 0) {
            int fieldPosition = codepointsOffset + item2.position;
            int vectorPosition = ((ByteBuffer) item2.buffer).getInt(fieldPosition) + fieldPosition;
            count = ((ByteBuffer) item2.buffer).getInt(vectorPosition);
        } else {
            count = 0;
        }
        // `getCodepointAt` calls `getMetadataItem` again, so `item2` is refreshed on each
        // iteration rather than read after the loop.
        for (; i < count; i++) {
            sb.append(Integer.toHexString(getCodepointAt(i)));
            sb.append(" ");
        }
        return sb.toString();
    }
}
