package camera;

/** An image a use case received: its format, size, planes and the info it came with. */
public interface CameraImage {
    int getFormat();

    int getWidth();

    int getHeight();

    PlaneData[] getPlanes();

    Object getImageInfo();
}
