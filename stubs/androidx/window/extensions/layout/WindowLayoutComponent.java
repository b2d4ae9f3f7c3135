// Stand-in for androidx.window.extensions.layout.WindowLayoutComponent, the device maker's window
// extensions interface (provided by the device, not served by any registry). A device without
// foldable hardware reports layouts through it to the listeners registered per context.
package androidx.window.extensions.layout;

import android.content.Context;

import androidx.window.extensions.core.util.function.Consumer;

public interface WindowLayoutComponent {
    void addWindowLayoutInfoListener(Context context, Consumer<WindowLayoutInfo> consumer);

    void removeWindowLayoutInfoListener(Consumer<WindowLayoutInfo> consumer);
}
