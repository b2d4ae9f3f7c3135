package app.core;

import androidx.lifecycle.LiveData;

/** A camera known to the app: its id and the live data of its state, which observers watch. */
public interface CameraEntry {

    String cameraId();

    LiveData<?> stateData();
}
