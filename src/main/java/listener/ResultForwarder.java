package listener;

import java.util.ArrayList;

/** Forwards results to its listener, when it has one. */
public final class ResultForwarder {
    public Object listener;

    public ResultForwarder(ResultListener listener) {
        this.listener = listener;
    }

    public void success(ArrayList values) {
        ResultListener target = (ResultListener) listener;
        if (target != null) {
            target.success(values);
        }
    }
}
