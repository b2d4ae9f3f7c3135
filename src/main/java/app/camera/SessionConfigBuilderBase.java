package app.camera;

import java.util.ArrayList;
import java.util.List;

/** Builds a camera session config: the capture config's callbacks and the repeating request's callbacks. */
public class SessionConfigBuilderBase {

    /** Builds the config of one capture request. */
    public static class CaptureConfigBuilder {
        public final List<Object> cameraCaptureCallbacks = new ArrayList<>();
    }

    public final CaptureConfigBuilder captureConfigBuilder = new CaptureConfigBuilder();
    public final List<Object> repeatingCallbacks = new ArrayList<>();
}
