package camera;

/** A request for a surface that frames are drawn into, handed to a processor. */
public class FrameRequest {
}
