package app.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.window.extensions.core.util.function.Consumer;
import androidx.window.extensions.layout.WindowLayoutComponent;
import androidx.window.extensions.layout.WindowLayoutInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import callback.ValueConsumer;
import layoutinfo.LayoutInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WindowLayoutAdapterTest {

    /** The device's extensions: remembers the listener of each context. */
    static final class Extensions implements WindowLayoutComponent {
        final Map<Consumer<WindowLayoutInfo>, Context> listeners = new LinkedHashMap<>();

        @Override
        public void addWindowLayoutInfoListener(Context context, Consumer<WindowLayoutInfo> consumer) {
            listeners.put(consumer, context);
        }

        @Override
        public void removeWindowLayoutInfoListener(Consumer<WindowLayoutInfo> consumer) {
            listeners.remove(consumer);
        }
    }

    @Test
    public void oneExtensionsListenerPerContextFeedsAllItsListeners() {
        Context context = RuntimeEnvironment.getApplication();
        Extensions extensions = new Extensions();
        WindowLayoutAdapter adapter = new WindowLayoutAdapter(extensions);
        List<Object> first = new ArrayList<>();
        List<Object> second = new ArrayList<>();
        ValueConsumer firstListener = first::add;
        ValueConsumer secondListener = second::add;

        adapter.addListener(context, Runnable::run, firstListener);
        assertEquals(1, extensions.listeners.size());
        Consumer<WindowLayoutInfo> registered = extensions.listeners.keySet().iterator().next();
        registered.accept(new WindowLayoutInfo(Arrays.asList("fold")));
        // A listener added later first gets the last layout known.
        adapter.addListener(context, Runnable::run, secondListener);
        assertEquals(1, extensions.listeners.size());
        assertEquals(Arrays.asList(new LayoutInfo(Arrays.asList("fold"))), first);
        assertEquals(first, second);

        adapter.removeListener(firstListener);
        assertEquals(1, extensions.listeners.size());
        adapter.removeListener(secondListener);
        assertTrue(extensions.listeners.isEmpty());
    }

    @Test
    public void withoutExtensionsALayoutWithoutFeaturesComesAtOnce() {
        List<Object> layouts = new ArrayList<>();
        new EmptyWindowLayoutInitializer().addListener(RuntimeEnvironment.getApplication(), Runnable::run, layouts::add);
        assertEquals(Collections.singletonList(new LayoutInfo(Collections.emptyList())), layouts);
    }
}
