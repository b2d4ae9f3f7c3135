package listeners;

import android.os.Binder;

/** The binder that carries a listener to a remote service. */
public class ListenerStub extends Binder {
    public final Object listener;

    public ListenerStub(Object listener) {
        this.listener = listener;
    }
}
