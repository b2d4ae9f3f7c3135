package app.referrer;

import tasks.TaskImpl;

/** A request to the messaging service: its id, what it asks, and the task its answer completes. */
public final class Request {
    /** The task the request's answer completes. */
    public static final class Holder {
        public final TaskImpl<Object> taskImpl = new TaskImpl<>();
    }

    public final int id;
    public final int what;
    public final Holder holder = new Holder();

    public Request(int id, int what) {
        this.id = id;
        this.what = what;
    }

    @Override
    public String toString() {
        return "Request { what=" + what + " id=" + id + " }";
    }
}
