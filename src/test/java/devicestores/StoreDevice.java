/*
 * Stand-in for the device's app stores: installs the Play store and the Galaxy store in
 * Robolectric's package manager when their setting holds a referrer (installreferrer.play,
 * installreferrer.galaxy), each with its install referrer service, and has Robolectric bind those
 * services to the stand-in services' binders. A store whose setting is absent is not installed.
 */
package devicestores;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import com.google.android.finsky.externalreferrer.GetInstallReferrerService;
import com.sec.android.app.samsungapps.api.InstallReferrerAgentService;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPackageManager;

public final class StoreDevice {
    public static final String PLAY = "com.android.vending";
    public static final String PLAY_ACTION = "com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE";
    public static final String GALAXY = "com.sec.android.app.samsungapps";
    public static final String GALAXY_ACTION = "com.sec.android.app.samsungapps.api.InstallReferrerAgent";

    private StoreDevice() {
    }

    public static void install(Application application) {
        // As on a device, unbinding does not report a disconnection.
        shadowOf(application).setUnbindServiceCallsOnServiceDisconnected(false);
        if (System.getProperty("installreferrer.play") != null) {
            ComponentName component = new ComponentName(PLAY, GetInstallReferrerService.class.getName());
            installStore(application, component, PLAY_ACTION, 83000000, new Bundle());
            Intent bind = new Intent(PLAY_ACTION).setComponent(component);
            shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(bind, component,
                    Robolectric.setupService(GetInstallReferrerService.class).onBind(bind));
        }
        if (System.getProperty("installreferrer.galaxy") != null) {
            ComponentName component = new ComponentName(GALAXY, InstallReferrerAgentService.class.getName());
            Bundle metaData = new Bundle();
            metaData.putInt("com.sec.android.app.samsungapps.InstallReferrerAgent.version", 1);
            installStore(application, component, GALAXY_ACTION, 1, metaData);
            Intent bind = new Intent(GALAXY_ACTION).setPackage(GALAXY);
            shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(bind, component,
                    Robolectric.setupService(InstallReferrerAgentService.class).onBind(bind));
        }
    }

    private static void installStore(Application application, ComponentName component, String action, int versionCode, Bundle metaData) {
        ShadowPackageManager packages = shadowOf(application.getPackageManager());
        PackageInfo store = new PackageInfo();
        store.packageName = component.getPackageName();
        store.versionCode = versionCode;
        store.applicationInfo = new ApplicationInfo();
        store.applicationInfo.packageName = component.getPackageName();
        store.applicationInfo.metaData = metaData;
        ServiceInfo service = new ServiceInfo();
        service.packageName = component.getPackageName();
        service.name = component.getClassName();
        service.applicationInfo = store.applicationInfo;
        packages.installPackage(store);
        packages.addOrUpdateService(service);
        packages.addIntentFilterForService(component, new IntentFilter(action));
    }
}
