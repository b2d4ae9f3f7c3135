/*
 * Background task that reads the app's own AndroidManifest.xml bytes out of the installed APK and
 * returns what b4_2.i builds from them, or null. Exceptions while opening or reading are logged
 * through m_2.a and leave the result null, and the stream and archive are closed in finally.
 */
package app.validator;

import android.app.ActivityManager;
import android.content.Context;

import com.google.android.gms.internal.measurement.b4_2;

import io.branch.referral.m_2;

import io.branch.referral.i_2;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.jar.JarFile;

public final class ManifestReaderTask extends i_2 {

    @Override
    public final Object doInBackground(Object[] params) {
        // params is cast to Context[], so the task must be executed with a Context array; a plain
        // Object[] throws ClassCastException here.
        Context context = ((Context[]) params)[0];
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        Object manifest = null;
        // The APK is only opened when the device is not low on memory
        if (!memoryInfo.lowMemory) {
            JarFile jarFile = null;
            InputStream is = null;
            try {
                // publicSourceDir is the path of the installed APK, a zip archive that JarFile can
                // open.
                jarFile = new JarFile(context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).publicSourceDir);
                is = jarFile.getInputStream(jarFile.getEntry("AndroidManifest.xml"));
                byte[] bytes = new byte[is.available()];
                // readFully blocks until the buffer is full and throws EOFException, which is
                // caught below, if the stream ends first.
                new DataInputStream(is).readFully(bytes);
                manifest = b4_2.i(context, bytes);
            } catch (Exception exception) {
                m_2.a(exception.getMessage());
            } finally {
                try {
                    // The entry stream is closed before the archive it was opened from.
                    if (is != null) {
                        is.close();
                    }
                    if (jarFile != null) {
                        jarFile.close();
                    }
                } catch (IOException exception) {
                    m_2.a(exception.getMessage());
                }
            }
        }
        return manifest;
    }
}
