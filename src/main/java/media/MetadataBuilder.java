package media;

/**
 * Builds a media's metadata: here, its picture and the picture's type.
 */
public final class MetadataBuilder {
    public byte[] pictureData;
    public int pictureType;

    public MetadataBuilder setPicture(byte[] data, int type) {
        this.pictureData = data.clone();
        this.pictureType = type;
        return this;
    }
}
