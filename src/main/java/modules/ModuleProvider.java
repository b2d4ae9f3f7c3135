package modules;

import app.provider.Supplier;

import fiam.FiamWindowManager;

/**
 * Provides one of the display module's values, by kind: 0 the application, 1 its display
 * metrics, 2 a window manager for the messages.
 */
public final class ModuleProvider implements Supplier {
    public final DisplayModule module;
    public final int kind;

    public ModuleProvider(DisplayModule module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return module.application;
            case 1:
                return module.application.getResources().getDisplayMetrics();
            default:
                return new FiamWindowManager();
        }
    }
}
