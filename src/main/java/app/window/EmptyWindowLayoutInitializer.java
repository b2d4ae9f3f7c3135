/*
 * Provides LayoutInfoSource with no stored state: addListener ignores the context and executor and
 * calls the consumer once, on the calling thread, with a LayoutInfo over an empty list.
 */
package app.window;

import android.content.Context;

import callback.ValueConsumer;
import executors.CallbackExecutor;
import kotlin.collections.EmptyList;
import layoutinfo.LayoutInfo;
import layoutsource.LayoutInfoSource;

// Reports a layout without any features right away.
public final class EmptyWindowLayoutInitializer implements LayoutInfoSource {
    /**
     * addListener keeps no reference to the consumer, so there is nothing to remove.
     */
    @Override
    public final void removeListener(ValueConsumer consumer) {
    }

    @Override
    public final void addListener(Context context, CallbackExecutor executor, ValueConsumer consumer) {
        consumer.accept(new LayoutInfo(EmptyList.INSTANCE));
    }
}
