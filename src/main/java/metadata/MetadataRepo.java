package metadata;

import android.graphics.Typeface;

import java.nio.ByteBuffer;

import emoji.font.EmojiMetadata;

import flatbuffer.BufferTable;
import flatbuffer.MetadataIndex;

/**
 * The emoji font's typeface with the metadata read from the font file. Glyph i is drawn from
 * glyphChars[2 * i] and the char after it: the glyph's id written as a surrogate pair.
 */
public final class MetadataRepo {
    public final Object typeface;
    public final Object metadataList;
    public final Object glyphChars;

    public MetadataRepo(Typeface typeface, MetadataIndex metadataList) {
        this.typeface = typeface;
        this.metadataList = metadataList;
        int count = metadataList.listLength();
        char[] chars = new char[count * 2];
        this.glyphChars = chars;
        for (int i = 0; i < count; i++) {
            BufferTable item = new EmojiMetadata(this, i).getMetadataItem();
            int idOffset = item.fieldOffset(4);
            int id = idOffset != 0 ? ((ByteBuffer) item.buffer).getInt(idOffset + item.position) : 0;
            Character.toChars(id, chars, i * 2);
        }
    }
}
