package player;

import android.view.Surface;

/** Where a preview's frames end up; told when a surface it was given is released. */
public interface VideoOutput {
    void onSurfaceReleased(Surface surface);
}
