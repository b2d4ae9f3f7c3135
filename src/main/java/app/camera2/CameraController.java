package app.camera2;

import java.util.HashMap;
import java.util.Map;

/** The camera's current settings; config updates are applied on the camera executor (kind 19). */
public class CameraController {
    public final Map<String, Object> config = new HashMap<>();

    public void applyConfigUpdate(ConfigUpdate update) {
        config.put(update.key, update.value);
    }
}
