package metadata;

import android.graphics.Typeface;

/** The emoji font's typeface with the metadata table read from the font file. */
public class MetadataRepo {
    public final Typeface typeface;
    public final MetadataTable metadata;

    public MetadataRepo(Typeface typeface, MetadataTable metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
