package app.dispatch2;

import android.view.Surface;

/** Told that the encoder's earlier input surface was replaced and is closed. */
public interface SurfaceClosedListener {
    void onSurfaceClosed(Surface surface);
}
