package pipeline;

import android.hardware.camera2.CameraCharacteristics;
import holder.ControlState;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The camera's control: its characteristics, zoom control, capture-result listeners and session config updates. */
public class CameraControl {

    public final CameraCharacteristics characteristics;
    public final ControlState zoomControl;
    public final List<CaptureListener> listeners = new CopyOnWriteArrayList<>();
    private long sessionUpdateId;

    public CameraControl(CameraCharacteristics characteristics, ControlState zoomControl) {
        this.characteristics = characteristics;
        this.zoomControl = zoomControl;
        zoomControl.control = this;
    }

    public void addCaptureListener(CaptureListener listener) {
        listeners.add(listener);
    }

    public void removeCaptureListener(CaptureListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    /** Marks the session config changed; returns the id of this update. */
    public synchronized long updateSessionConfig() {
        sessionUpdateId++;
        return sessionUpdateId;
    }

    /** Hands a capture result to the listeners, removing those that are done. */
    public void onCaptureResult(int afState, long sessionUpdateId) {
        for (CaptureListener listener : listeners) {
            if (listener.onCaptureResult(afState, sessionUpdateId)) {
                listeners.remove(listener);
            }
        }
    }

    /** The preferred AF mode when the camera supports it, otherwise the first supported one, otherwise off (0). */
    public int getSupportedAfMode(int preferredMode) {
        int[] modes = characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
        if (modes == null || modes.length == 0) {
            return 0;
        }
        for (int mode : modes) {
            if (mode == preferredMode) {
                return preferredMode;
            }
        }
        return modes[0];
    }
}
