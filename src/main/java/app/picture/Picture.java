/*
 * Immutable picture metadata entry holding type, MIME type, description, dimensions, colour depth
 * and count, and the raw image bytes. read builds one from a ByteReader in a fixed field order.
 * populate passes only the bytes and the type to a MetadataBuilder. equals and hashCode cover
 * every field, comparing the bytes by content.
 */
package app.picture;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import bytes.ByteReader;
import media.MetadataBuilder;
import media.MetadataEntry;
import media.MimeTypeUtil;

public final class Picture implements MetadataEntry {
    public final String mimeType;
    public final int type;
    public final byte[] data;
    public final int width;
    public final String description;
    public final int height;
    public final int colorDepth;
    public final int colorCount;



    /**
     * The array is stored as given rather than copied, so later writes to it show through data.
     */
    public Picture(int t, String m, String d, int w, int h, int dep, int c, byte[] d2) {
        super();
        this.type = t;
        this.mimeType = m;
        this.description = d;
        this.width = w;
        this.height = h;
        this.colorDepth = dep;
        this.colorCount = c;
        this.data = d2;
    }

    @Override
    public final void populate(MetadataBuilder builder) {
        builder.setPicture(this.data, this.type);
    }

    /**
     * Stream order: type, MIME length then ASCII MIME text, description length then UTF-8 text,
     * width, height, depth, colour count, data length, and finally the data; each length comes
     * directly before the bytes it counts.
     */
    public static Picture read(ByteReader reader) {
        int pictureType = reader.readInt();

        Charset charset = StandardCharsets.US_ASCII;
        String mimeType = MimeTypeUtil.normalize(reader.readString(reader.readInt(), charset));
        charset = StandardCharsets.UTF_8;
        String description = reader.readString(reader.readInt(), charset);
        int width = reader.readInt();
        int height = reader.readInt();
        int depth = reader.readInt();
        int colors = reader.readInt();
        int length = reader.readInt();
        // A negative length throws NegativeArraySizeException here, before any image data is read.
        byte[] pictureData = new byte[length];
        reader.readBytes(0, pictureData, length);
        return new Picture(pictureType, mimeType, description, width, height, depth, colors, pictureData);
    }

    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }

        if(obj == null) {
            return false;
        }

        if(this.getClass() != obj.getClass()) {
            return false;
        }

        Picture other = (Picture)obj;
        // The eight fields are compared in turn, and the first difference returns false; data is
        // compared with Arrays.equals, by content rather than by reference.
        return this.type != other.type || !this.mimeType.equals(other.mimeType) || !this.description.equals(other.description) || this.width != other.width || this.height != other.height || this.colorDepth != other.colorDepth || this.colorCount != other.colorCount || !Arrays.equals(this.data, other.data) ? false : true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 scheme: 527 is 17 * 31, so the seed is (17 * 31 + type) *
        // 31. Each later field is folded in the same way, and the content hash of data is added
        // last.
        return Arrays.hashCode(this.data) + (((((text.StringBuilders.addHash(text.StringBuilders.addHash((this.type + 527) * 0x1F, 0x1F, this.mimeType), 0x1F, this.description) + this.width) * 0x1F + this.height) * 0x1F + this.colorDepth) * 0x1F + this.colorCount) * 0x1F);
    }

    @Override
    public final String toString() {
        return "Picture: mimeType=" + this.mimeType + ", description=" + this.description;
    }
}
