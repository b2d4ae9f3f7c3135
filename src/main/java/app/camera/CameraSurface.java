package app.camera;

/** A request for a camera surface; a provider serves the one that is current. */
public class CameraSurface {
}
