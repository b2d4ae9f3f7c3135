package imaging;

import android.util.Size;

import camera.ImageFrame;
import camera.PlaneData;
import imageinfo.ImageMetadata;

/** An image seen through another size and image info; closing it closes the image. */
public final class WrappedImage implements ImageFrame {
    private final ImageFrame image;
    private final Size size;
    private final ImageMetadata imageInfo;

    public WrappedImage(ImageFrame image, Size size, ImageMetadata imageInfo) {
        this.image = image;
        this.size = size;
        this.imageInfo = imageInfo;
    }

    @Override
    public PlaneData[] planes() {
        return image.planes();
    }

    @Override
    public int getWidth() {
        return size.getWidth();
    }

    @Override
    public int getHeight() {
        return size.getHeight();
    }

    @Override
    public ImageMetadata getImageInfo() {
        return imageInfo;
    }

    @Override
    public void close() {
        image.close();
    }
}
