package bindings;

import android.util.DisplayMetrics;

import app.provider.Provider2;
import app.provider.Supplier;

import fiam.LayoutConfig;

import modules.ModuleProvider;

/**
 * Provides the window layout of one kind of in-app message, sized from the display metrics: 0 a
 * modal, 1 an image, 2 a card (each centered, at most 90% of the screen), 3 a banner along the
 * top that animates in.
 */
public final class BindingFactory implements Supplier {
    public final Provider2 application;
    public final Provider2 windowManager;
    public final ModuleProvider displayMetrics;
    public final int kind;

    public BindingFactory(Provider2 application, Provider2 windowManager, ModuleProvider displayMetrics, int kind) {
        this.application = application;
        this.windowManager = windowManager;
        this.displayMetrics = displayMetrics;
        this.kind = kind;
    }

    @Override
    public Object get() {
        DisplayMetrics metrics = (DisplayMetrics) displayMetrics.get();
        LayoutConfig config = new LayoutConfig();
        // -1 MATCH_PARENT, -2 WRAP_CONTENT; 17 Gravity.CENTER, 48 Gravity.TOP
        if (kind == 3) {
            config.width = -1;
            config.height = -2;
            config.gravity = 48;
            // FLAG_NOT_FOCUSABLE | FLAG_NOT_TOUCH_MODAL | FLAG_LAYOUT_IN_SCREEN
            config.flags = 0x8 | 0x20 | 0x100;
            config.animate = true;
        } else {
            config.width = kind == 0 ? -1 : (int) (metrics.widthPixels * 0.9f);
            config.height = kind == 0 ? -1 : (int) (metrics.heightPixels * 0.9f);
            config.gravity = 17;
            // FLAG_DIM_BEHIND | FLAG_LAYOUT_IN_SCREEN
            config.flags = 0x2 | 0x100;
        }
        return config;
    }
}
