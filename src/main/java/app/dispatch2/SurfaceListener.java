package app.dispatch2;

import android.view.Surface;

/** Hears that a surface output's surface is available. */
public interface SurfaceListener {
    void onSurfaceAvailable(Surface surface);
}
