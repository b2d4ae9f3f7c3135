package workqueue;

import java.util.ArrayList;
import java.util.List;

/** Items waiting to run, in order; current is the item that runs outside the queue, if any. */
public class Queue {
    public final List<Object> items = new ArrayList<>();
    public Object current;
}
