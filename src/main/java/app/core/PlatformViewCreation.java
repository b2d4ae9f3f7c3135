package app.core;

/** Dart's request to create a platform view: its id, view type, size and creation parameters. */
public final class PlatformViewCreation {
    public final int viewId;
    public final String viewType;
    public final double logicalWidth;
    public final double logicalHeight;
    public final byte[] params;

    public PlatformViewCreation(int viewId, String viewType, double logicalWidth, double logicalHeight, byte[] params) {
        this.viewId = viewId;
        this.viewType = viewType;
        this.logicalWidth = logicalWidth;
        this.logicalHeight = logicalHeight;
        this.params = params;
    }
}
