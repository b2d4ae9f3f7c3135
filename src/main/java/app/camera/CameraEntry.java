package app.camera;

import java.util.List;

/** A camera (or a group of cameras working as one) by its ids, with its characteristics if read. */
public final class CameraEntry {
    public final List<String> cameraIds;
    public final Object characteristics;

    public CameraEntry(List<String> cameraIds, Object characteristics) {
        this.cameraIds = cameraIds;
        this.characteristics = characteristics;
    }

    @Override
    public String toString() {
        return "CameraEntry" + cameraIds;
    }
}
