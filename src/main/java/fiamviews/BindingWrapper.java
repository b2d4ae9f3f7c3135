package fiamviews;

import android.view.View;

import fiam.LayoutConfig;

/** An in-app message's inflated views and window config. */
public abstract class BindingWrapper {
    public abstract View getRootView();

    public abstract View getDialogView();

    public abstract LayoutConfig getConfig();
}
