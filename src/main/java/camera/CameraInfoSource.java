package camera;

/** Facts about one camera. */
public interface CameraInfoSource {
    String getCameraId();
}
