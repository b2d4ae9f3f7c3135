/*
 * Shares one MulticastLayoutListener per Context with a WindowLayoutComponent, so several
 * consumers of the same context cause a single registration with the component. contextToAdapter
 * finds the listener for a context, and consumerToContext lets removal find it from a consumer.
 * Both maps are guarded by lock, while each listener's own lock guards its consumer set. A
 * context's registration is dropped when its last consumer is removed.
 */
package app.window;

import android.content.Context;

import androidx.window.extensions.layout.WindowLayoutComponent;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import callback.ValueConsumer;
import executors.CallbackExecutor;
import layoutsource.LayoutInfoSource;
import kotlin.Unit;

public final class WindowLayoutAdapter implements LayoutInfoSource {
    public final ReentrantLock lock;
    /**
     * An entry exists exactly while its listener is registered with the component, since put and
     * remove here are each paired with the matching component call.
     */
    public final LinkedHashMap contextToAdapter;
    /**
     * Adding a consumer again under a different context overwrites its entry here, but leaves it
     * in the first context's listener set.
     */
    public final LinkedHashMap consumerToContext;
    public final WindowLayoutComponent component;

    public WindowLayoutAdapter(WindowLayoutComponent component) {
        super();
        this.component = component;
        this.lock = new ReentrantLock();
        this.contextToAdapter = new LinkedHashMap();
        this.consumerToContext = new LinkedHashMap();
    }

    @Override
    public final void removeListener(ValueConsumer consumer) {
        LinkedHashMap contextToAdapter = this.contextToAdapter;
        LinkedHashMap consumerToContext = this.consumerToContext;
        ReentrantLock lock = this.lock;
        lock.lock();

        try {
            Object context = consumerToContext.get(consumer);
            // Unknown consumers are ignored; the finally block still releases lock.
            if(context == null) {
                return;
            }
            else {
                MulticastLayoutListener adapter = (MulticastLayoutListener)contextToAdapter.get(((Context)context));
                if(adapter == null) {
                    return;
                }

                Set listeners = adapter.listeners;
                ReentrantLock adapterLock = adapter.lock;
                // The set is changed under the listener's own lock, while the outer lock keeps the
                // maps and the set consistent with each other.
                adapterLock.lock();
                try {
                    listeners.remove(consumer);
                }
                finally {
                    adapterLock.unlock();
                }
                consumerToContext.remove(consumer);

                // Emptiness is checked after the listener lock is released; the outer lock, still
                // held, stops addListener from adding to this set in the meantime.
                if(listeners.isEmpty()) {
                    contextToAdapter.remove(context);
                    this.component.removeWindowLayoutInfoListener(adapter);
                }
                return;
            }
        }
        finally {
            lock.unlock();
        }
    }

    @Override
    public final void addListener(Context context, CallbackExecutor executor, ValueConsumer consumer) {
        Object adapter;
        LinkedHashMap contextToAdapter = this.contextToAdapter;
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            // Only the lookup is inside this try. A throw here unlocks and rethrows, while the try
            // below unlocks on both its normal and failing exits, so lock is released once on
            // every path.
            adapter = contextToAdapter.get(context);
        }
        catch(Throwable e) {
            lock.unlock();
            throw e;
        }

        Map consumerToContext = this.consumerToContext;
        try {
            Unit result = null;
            if(((MulticastLayoutListener)adapter) != null) {
                ((MulticastLayoutListener)adapter).addListener(consumer);
                consumerToContext.put(consumer, context);
                result = Unit.INSTANCE;
            }

            // First consumer for this context: the listener is stored and given the consumer
            // before it is registered with the component, all while lock is held.
            if(result == null) {
                MulticastLayoutListener newAdapter = new MulticastLayoutListener(context);
                contextToAdapter.put(context, newAdapter);
                consumerToContext.put(consumer, context);
                ((MulticastLayoutListener)newAdapter).addListener(consumer);
                this.component.addWindowLayoutInfoListener(context, newAdapter);
            }

            lock.unlock();
        }
        catch(Throwable e) {
            lock.unlock();
            throw e;
        }
    }
}
