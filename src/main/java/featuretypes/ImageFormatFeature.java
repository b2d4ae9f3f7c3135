package featuretypes;

import features.Feature;

/** A feature group's feature: the image capture output format. */
public final class ImageFormatFeature implements Feature {
    public final int imageFormat;

    public ImageFormatFeature(int imageFormat) {
        this.imageFormat = imageFormat;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ImageFormatFeature && ((ImageFormatFeature) other).imageFormat == imageFormat;
    }

    @Override
    public int hashCode() {
        return ImageFormatFeature.class.hashCode() * 31 + String.valueOf(imageFormat).hashCode();
    }

    @Override
    public String toString() {
        return "ImageFormatFeature(imageFormat=" + imageFormat + ")";
    }
}
