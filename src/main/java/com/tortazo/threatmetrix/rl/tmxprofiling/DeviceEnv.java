package com.tortazo.threatmetrix.rl.tmxprofiling;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.system.ErrnoException;
import android.system.Os;

/**
 * The device and app facts the collectors read: build properties, the app's own package, its
 * permissions, settings and clocks.
 */
public final class DeviceEnv {
    private static volatile Context appContext;

    private DeviceEnv() {
    }

    /** Gives the capability checks the app's context; until then they answer false. */
    public static void attach(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public enum QueryMode {
        VERSION,
        INSTALLED
    }

    public static final class BuildProps {
        public static final String brand = Build.BRAND;
        public static final String buildId = Build.ID;
        public static final long buildTime = Build.TIME;
        public static final String buildType = Build.TYPE;
        public static final String device = Build.DEVICE;
        public static final String host = Build.HOST;
        public static final String model = Build.MODEL;
        public static final String product = Build.PRODUCT;
        public static final String tags = Build.TAGS;
        public static final String user = Build.USER;

        private BuildProps() {
        }

        public static final class Version {
            public static final int sdkInt = Build.VERSION.SDK_INT;
            public static final String release = Build.VERSION.RELEASE;
            public static final String codename = Build.VERSION.CODENAME;

            private Version() {
            }
        }

        /** The API levels from which the collectors change how they read a value. */
        public static final class VersionCodes {
            /** PowerManager.isInteractive. */
            public static final int SCREEN_STATE_API = 20;
            /** android.system.Os.stat. */
            public static final int FILE_STAT_API = 21;
            /** ConnectivityManager.getDefaultProxy; neighbouring cells are read only before it. */
            public static final int NETWORK_API = 23;
            /** System files stop being readable by apps. */
            public static final int FILE_ACCESS_API = 24;

            private VersionCodes() {
            }
        }
    }

    public static final class Capabilities {
        private Capabilities() {
        }

        private static boolean granted(String permission) {
            Context context = appContext;
            return context != null && context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }

        public static boolean hasFineLocation() {
            return granted(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        public static boolean hasCoarseLocation() {
            return granted(Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        public static boolean canReadTelephony() {
            Context context = appContext;
            return context != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
        }

        public static boolean canReadNeighborCells() {
            return canReadTelephony() && hasCoarseLocation();
        }
    }

    public static final class PowerAccess {
        private PowerAccess() {
        }

        /** PowerManager.isScreenOn is there from API 7. */
        public static boolean isAllowed() {
            return Build.VERSION.SDK_INT >= 7;
        }
    }

    /** The app's own package. */
    public static final class AppInfo {
        private final Context context;

        public AppInfo(ContextHolder holder) {
            this.context = holder.androidContext;
        }

        public String getPackageName() {
            return context.getPackageName();
        }

        public String getVersion() {
            return new PackageVersion(context, context.getPackageName(), QueryMode.VERSION).getVersionName();
        }

        public int getFlags() {
            ApplicationInfo info = context.getApplicationInfo();
            return info == null ? 0 : info.flags;
        }

        public int getUid() {
            ApplicationInfo info = context.getApplicationInfo();
            return info == null ? -1 : info.uid;
        }

        /** The app's data directories, comma separated. */
        public String getDataPaths() {
            ApplicationInfo info = context.getApplicationInfo();
            if (info == null) {
                return "";
            }
            return info.deviceProtectedDataDir == null || info.deviceProtectedDataDir.equals(info.dataDir)
                    ? info.dataDir : info.dataDir + "," + info.deviceProtectedDataDir;
        }
    }

    /** A package's version, or -1 / null when the package is not installed. */
    public static final class PackageVersion {
        private int versionCode = -1;
        private String versionName;

        public PackageVersion(Context context, String packageName, QueryMode mode) {
            PackageInfo info = PermissionChecker.packageInfo(context, packageName, mode);
            if (info != null) {
                versionCode = Build.VERSION.SDK_INT >= 28 ? (int) info.getLongVersionCode() : info.versionCode;
                versionName = info.versionName;
            }
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }
    }

    public static final class PermissionChecker {
        private final Context context;

        public PermissionChecker(Context context) {
            this.context = context;
        }

        static PackageInfo packageInfo(Context context, String packageName, QueryMode mode) {
            try {
                return context.getPackageManager().getPackageInfo(packageName, mode == QueryMode.VERSION ? 0 : PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException | RuntimeException e) {
                return null;
            }
        }

        public boolean hasPermission(String permission, String packageName) {
            return context.getPackageManager().checkPermission(permission, packageName) == PackageManager.PERMISSION_GRANTED;
        }

        public boolean isPackageInstalled(String packageName, QueryMode mode) {
            return packageInfo(context, packageName, mode) != null;
        }
    }

    public static final class SettingsReader {
        private SettingsReader() {
        }

        public static String getSecureSetting(ContentResolver resolver, String name) {
            return Settings.Secure.getString(resolver, name);
        }

        public static String getGlobalSetting(ContentResolver resolver, String name) {
            return Settings.Global.getString(resolver, name);
        }

        public static String getBluetoothName(ContentResolver resolver) {
            return Settings.Secure.getString(resolver, "bluetooth_name");
        }
    }

    public static final class Prefs {
        private Prefs() {
        }

        public static long getLong(SharedPreferences preferences, String key, long defaultValue) {
            return preferences.getLong(key, defaultValue);
        }

        public static SharedPreferences.Editor edit(SharedPreferences preferences) {
            return preferences.edit();
        }

        public static void putLong(String key, long value, SharedPreferences.Editor editor) {
            editor.putLong(key, value);
        }
    }

    public static final class BootClock {
        private BootClock() {
        }

        /** Wall-clock time of the last boot. */
        public static long getBootTimeMillis() {
            return System.currentTimeMillis() - SystemClock.elapsedRealtime();
        }
    }

    public static final class CoreInfo {
        private CoreInfo() {
        }

        public static int getCoreCount(Context context) {
            return Runtime.getRuntime().availableProcessors();
        }
    }

    public static final class FileStat {
        private FileStat() {
        }

        /** Last modification time in milliseconds. */
        public static long lastModified(String path) throws ErrnoException {
            return Os.stat(path).st_mtime * 1000L;
        }
    }
}
