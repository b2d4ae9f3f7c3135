package layout;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import layoutinfo.LayoutInfo;

/**
 * An activity's window layout on configuration changes: the display features known for the
 * window, handed to the updater each time the configuration changes.
 */
public class ConfigHolder {
    /** Receives the layout of an activity's window. */
    public interface Updater {
        void applyConfig(Activity activity, LayoutInfo layout);
    }

    public Updater updater;
    public final List displayFeatures = new ArrayList();

    public LayoutInfo resolveConfig(Activity activity) {
        return new LayoutInfo(new ArrayList(this.displayFeatures));
    }
}
