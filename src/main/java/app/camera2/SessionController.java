package app.camera2;

import android.util.Log;

import camera.UseCaseState;

import java.util.LinkedHashMap;
import java.util.Map;

/** The camera's use cases, by name, and the capture session made from the active ones. */
public class SessionController {
    /** The use cases attached to the camera, by name. */
    public static final class UseCaseRegistry {
        public final Map<String, UseCaseState> attachInfoMap = new LinkedHashMap<>();
    }

    public final UseCaseRegistry useCaseRegistry = new UseCaseRegistry();
    /** The names of the use cases the current session was made from. */
    public final java.util.List<String> sessionUseCases = new java.util.ArrayList<>();

    public void debugLog(String message, Throwable error) {
        Log.d("Camera2CameraImpl", message, error);
    }

    /** Makes the session again from the use cases that are both attached and active. */
    public void updateSession() {
        sessionUseCases.clear();
        for (Map.Entry<String, UseCaseState> entry : useCaseRegistry.attachInfoMap.entrySet()) {
            if (entry.getValue().attached && entry.getValue().active) {
                sessionUseCases.add(entry.getKey());
            }
        }
    }
}
