package hosting;

import android.app.Application;

/**
 * Provides the application to the in-app messaging components.
 */
public final class ApplicationModule {
    public final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }
}
