package com.solretix.crypto;

import android.os.Build;
import android.os.Debug;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The device checks made when the SDK is configured; g holds the warnings they raised. */
public final class lt {
    // Counters of the obfuscated control flow (h even, i odd).
    public static int h;
    public static int i = 1;

    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk", "/data/local/xbin/su"
    };

    public final List<SecurityWarning> g = new ArrayList<>();

    /** Runs the checks on the device at hand. */
    public static lt check() {
        lt result = new lt();
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                result.g.add(new SecurityWarning("SW01", "The device is jailbroken.", "HIGH"));
                break;
            }
        }
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String model = String.valueOf(Build.MODEL);
        if (fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || model.contains("Emulator") || model.contains("Android SDK built for")) {
            result.g.add(new SecurityWarning("SW03", "An emulator is being used to run the App.", "HIGH"));
        }
        if (Debug.isDebuggerConnected()) {
            result.g.add(new SecurityWarning("SW04", "A debugger is attached to the App.", "MEDIUM"));
        }
        if (Build.VERSION.SDK_INT < 21) {
            result.g.add(new SecurityWarning("SW05", "The OS or the OS version is not supported.", "HIGH"));
        }
        return result;
    }
}
