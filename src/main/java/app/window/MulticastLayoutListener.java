package app.window;

import android.content.Context;

import androidx.window.extensions.core.util.function.Consumer;
import androidx.window.extensions.layout.WindowLayoutInfo;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import callback.ValueConsumer;
import layoutinfo.LayoutInfo;

/**
 * The one extensions listener of a context: each layout the device reports goes to every
 * listener of that context, and a listener added later first gets the last layout known.
 */
public final class MulticastLayoutListener implements Consumer<WindowLayoutInfo> {
    public final Context context;
    public final ReentrantLock lock = new ReentrantLock();
    public final Set listeners = new LinkedHashSet();
    public LayoutInfo lastKnown;

    public MulticastLayoutListener(Context context) {
        this.context = context;
    }

    @Override
    public void accept(WindowLayoutInfo value) {
        this.lock.lock();
        try {
            this.lastKnown = new LayoutInfo(new ArrayList<>(value.getDisplayFeatures()));
            for (Object listener : this.listeners) {
                ((ValueConsumer) listener).accept(this.lastKnown);
            }
        } finally {
            this.lock.unlock();
        }
    }

    public void addListener(ValueConsumer listener) {
        this.lock.lock();
        try {
            if (this.lastKnown != null) {
                listener.accept(this.lastKnown);
            }
            this.listeners.add(listener);
        } finally {
            this.lock.unlock();
        }
    }
}
