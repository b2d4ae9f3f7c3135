package flatbuffer;

/**
 * One glyph's table in the emoji metadata: id, size and codepoints.
 */
public final class MetadataEntry extends BufferTable {
}
