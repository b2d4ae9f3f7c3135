// Stand-in for the device security health module's native gatherer (a device host: its native library is not in the build).
package com.tortazo.threatmetrix.rl;

import android.content.Context;

/**
 * JNI side of the device security health module (crypto.NativeScanner drives it). Its native
 * library is not part of this build, so a call ends in UnsatisfiedLinkError, which NativeScanner
 * treats as "native gatherer not available".
 */
public class DSHNativeGathererHelper {

    /** Loads the native gatherer from the app's data and library directories. */
    public native boolean wwwwww0077(String dataDir, String libraryPath, boolean encodingFlag, boolean noEncode);

    public native int cancel();

    public native int waitUntilCancelled();

    public native void finit();

    public native Object[] findInstalledProcs(Context context, Class<?> entryType, int flags);

    public native Object[] findRunningProcs(Context context, Class<?> entryType, int flags);

    public native Object[] findAllProcs(Context context, Class<?> entryType, int flags);

    public native short[] findPermissions(String[] names);

    public native String[] findPermissions(short[] ids);

    public native String[] checkPackageURLs(String[] urls);

    public native void initPackageManager();

    public native void findPackages(String[] paths, int scanType, int flags);

    public native long getTamperCode(int type);
}
