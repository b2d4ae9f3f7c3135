// Stand-in for androidx.window.extensions.layout.WindowLayoutInfo, the device maker's window
// extensions value (not served by any registry): the display features (folds, hinges) of a window.
package androidx.window.extensions.layout;

import java.util.List;

public class WindowLayoutInfo {
    private final List<Object> displayFeatures;

    public WindowLayoutInfo(List<Object> displayFeatures) {
        this.displayFeatures = displayFeatures;
    }

    public List<Object> getDisplayFeatures() {
        return this.displayFeatures;
    }
}
