package encoding;

import android.view.Surface;

/** Told each time the encoder's input surface changes. */
public interface SurfaceUpdateListener {
    void onSurfaceUpdate(Surface surface);
}
