package app.core;

/** A touch on a platform view, as Dart forwards it: the view, action and position. */
public final class PlatformViewTouch {
    public final int viewId;
    public final int action;
    public final float x;
    public final float y;

    public PlatformViewTouch(int viewId, int action, float x, float y) {
        this.viewId = viewId;
        this.action = action;
        this.x = x;
        this.y = y;
    }
}
