package camera;

/** One stage of a capture request group, by its id. */
public interface CaptureStage {
    int getId();
}
