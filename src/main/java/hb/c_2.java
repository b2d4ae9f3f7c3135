package hb;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import common.ServiceClient;

/**
 * The app's (renamed) copy of Play services' availability check, read from the installed packages.
 */
public class c_2 {

    public static final c_2 d = new c_2();

    /**
     * 0 when Play services is installed, enabled and at least minVersion; else 1 (missing),
     * 2 (too old) or 3 (disabled).
     */
    public int b(Context context, int minVersion) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(ServiceClient.GMS_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
        if (info.getLongVersionCode() < minVersion) {
            return 2;
        }
        if (info.applicationInfo != null && !info.applicationInfo.enabled) {
            return 3;
        }
        return 0;
    }
}
