package media;

/**
 * One entry of a media's metadata, which puts itself into the metadata being built.
 */
public interface MetadataEntry {

    void populate(MetadataBuilder builder);
}
