package holder;

import camerastate.ZoomSnapshot;

/** The zoom control: whether the camera is active, its zoom state and delegate, and the last published snapshot. */
public class ControlState {

    public volatile boolean active;
    public final Object state;
    public final Object delegate;
    public Object control;
    public volatile ZoomSnapshot published;
    /** The executor the zoom changes run on, one at a time. */
    public java.util.concurrent.Executor executor;

    public ControlState(Object state, Object delegate) {
        this.state = state;
        this.delegate = delegate;
    }

    /** The source's value last refreshed to. */
    public volatile Object value;

    public void refresh(Object value) {
        this.value = value;
    }

    public void publish(ZoomSnapshot snapshot) {
        published = snapshot;
    }
}
