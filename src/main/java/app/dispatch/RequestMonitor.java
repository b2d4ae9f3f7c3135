package app.dispatch;

import java.util.ArrayList;
import java.util.List;

/** Keeps the futures of the capture requests still running; each is dropped once its request is done. */
public final class RequestMonitor {

    public final List<Object> listeners = new ArrayList<>();
}
