// Stand-in for the authentication module's native gatherer (a device host: its native library is not in the build).
package com.tortazo.threatmetrix.rl;

import android.content.ContentResolver;
import android.content.Context;

/**
 * JNI side of the authentication module (tmxauth.TmxAuthenticator drives it). Its native library
 * is not part of this build, so a call ends in UnsatisfiedLinkError, which TmxAuthenticator
 * treats as "native library not initialized".
 */
public class AuthNativeGathererHelper {

    public native boolean initialize(String libName, String dataDirectoryPath);

    public native String sha256HexEncode(byte[] bytes);

    public native String[] attestStrongID(String orgId, String ip, Context context, int level);

    public native byte[] sign(byte[] bytes, ContentResolver contentResolver);

    public native int cancel();

    public native long getTamperCode(int tamperCode);
}
