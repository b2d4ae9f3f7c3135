// Stand-in for androidx.appcompat.app.q0_2, an obfuscated class of the app's build (appcompat's
// toolbar action bar) that no published jar holds: its window callback (b) and menu (v()).
package androidx.appcompat.app;

import android.view.Menu;
import android.view.Window;

public class q0_2 {
    public final Window.Callback b;
    private final Menu menu;

    public q0_2(Window.Callback callback, Menu menu) {
        this.b = callback;
        this.menu = menu;
    }

    public Menu v() {
        return menu;
    }
}
