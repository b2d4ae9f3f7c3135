package layoutsource;

import android.content.Context;

import callback.ValueConsumer;
import executors.CallbackExecutor;

/**
 * Reports window layouts of a context to its listeners.
 */
public interface LayoutInfoSource {
    void addListener(Context context, CallbackExecutor executor, ValueConsumer consumer);

    void removeListener(ValueConsumer consumer);
}
