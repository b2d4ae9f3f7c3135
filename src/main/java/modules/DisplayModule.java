package modules;

import android.app.Application;

/** The module of the in-app message display's component: the application it shows messages in. */
public final class DisplayModule {
    public final Application application;

    public DisplayModule(Application application) {
        this.application = application;
    }
}
