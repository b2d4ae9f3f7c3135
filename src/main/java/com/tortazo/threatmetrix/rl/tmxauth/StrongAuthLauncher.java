/*
 * Builds a device-credential confirmation intent from the keyguard system service and hands it to
 * a caller-supplied callback, then maps the integer the callback returns to an authentication
 * status. When the request cannot even start, because there is no callback, the service is not a
 * KeyguardManager, or no intent comes back, the result is NOT_POSSIBLE and a debug log is written.
 * A callback that throws yields FAILED with an error log. The class has only static members, and
 * none of its static fields feed into the returned status.
 */
package com.tortazo.threatmetrix.rl.tmxauth;

import com.tortazo.threatmetrix.rl.tmxprofiling.Logger2;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;

import com.tortazo.threatmetrix.rl.TMXStrongAuth;

public class StrongAuthLauncher {
    private static final String TAG = Logger2.tagOf(StrongAuthLauncher.class);

    /**
     * Counters for the guard checks in this class; they are only read and written by those checks
     * and never reach the returned status.
     */
    public static int flagCounter = 43;
    public static int flagOne = 1;
    public static int flagTwo = 2;

    public static int flagLimit;

    static {
        if ((flagOne + flagCounter) * flagCounter % flagTwo != 0) {
            flagCounter = 40;
            flagLimit = 24;
        }
    }

    /**
     * Private so the class is used only through its static method.
     */
    private StrongAuthLauncher() {
    }

    /**
     * Asks the user to confirm the device credential, launching the intent through the call back.
     *
     * @param context      The context to use
     * @param title        The strong auth title (may be null)
     * @param description  The strong auth description (may be null)
     * @param strongAuthCB The call back object to communicate the result
     * @return The authentication status
     */
    public static TMXStrongAuth.AuthenticationStatus authenticate(final Context context,
            final String title,
            final String description,
            final TMXStrongAuth.StrongAuthCallback strongAuthCB) {
        // Assigned on every branch below; the catch path returns early instead of reaching the
        // final return.
        TMXStrongAuth.AuthenticationStatus authStatus;
        // The callback is checked first, so no system service is looked up when there is nothing
        // to launch the intent with.
        if (strongAuthCB == null) {
            authStatus = TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_NOT_POSSIBLE;
            Logger2.Sink.debug(TAG, StringDecoder.decodeWithTwoKeys("",
                    (char) (MaskGenerator.nextSeed() ^ 0xfeb858fc),
                    (char) (CharKeyGenerator.nextSeed() ^ 0x57a7b970)));
        } else {

            // getSystemService may give back null or an unrelated type, and the instanceof test
            // below covers both, since instanceof is false for null.
            final Object systemService = context.getSystemService(StringDecoder.decodeWithThreeKeys("",
                    (char) (SeedGenerator.nextSeed() ^ 0xa29fbbc3),
                    (char) (CharKeyGenerator.nextSeed() ^ 0x57a7b934),
                    (char) (MaskGenerator.nextSeed() ^ 0xfeb85874)));

            if (!(systemService instanceof KeyguardManager)) {
                authStatus = TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_NOT_POSSIBLE;
                Logger2.Sink.debug(TAG, StringDecoder.decodeWithTwoKeys("",
                        (char) (CharKeyGenerator.nextSeed() ^ 0x57a7b975),
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da19ff)));
            } else {
                final KeyguardManager keyguardManager = (KeyguardManager) systemService;
                // Title and description are passed through unchanged, and either may be null; the
                // keyguard returns a null intent when no secure lock credential is set, which is
                // handled next.
                final Intent authIntent = keyguardManager.createConfirmDeviceCredentialIntent(
                        title, description);

                if (authIntent == null) {
                    authStatus = TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_NOT_POSSIBLE;
                    Logger2.Sink.debug(TAG, StringDecoder.decodeWithThreeKeys("",
                            (char) (XorShiftRandom.nextSeed() ^ 0x8da19b9),
                            (char) (XorShiftRandom.nextSeed() ^ 0x8da1925),
                            (char) (XorShiftRandom.nextSeed() ^ 0x8da19fc)));
                } else {
                    int status;
                    try {
                        // The callback is expected to launch the intent and return its Activity
                        // result code, which the switch below interprets.
                        status = strongAuthCB.callIntent(authIntent);
                    } catch (final Throwable e) {
                        // Any Throwable, errors included, becomes FAILED; the logged message is
                        // the decoded prefix followed by the exception's toString.
                        final String message = StringDecoder.decodeWithThreeKeys("",
                                (char) (SeedGenerator.nextSeed() ^ 0xa29fbbbc),
                                (char) (CharKeyGenerator.nextSeed() ^ 0x57a7b9aa),
                                (char) (MaskGenerator.nextSeed() ^ 0xfeb85871)) + e.toString();
                        authStatus = TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_FAILED;
                        if ((flagCounter + flagOne) * flagCounter % flagTwo != flagLimit) {
                            flagCounter = 85;
                            flagLimit = 64;
                        }
                        Logger2.error(TAG, message);
                        // Returning here keeps an unassigned status from reaching the switch,
                        // which needs the callback's code.
                        return authStatus;
                    }
                    switch (status) {
                        case -1: {
                            // RESULT_OK:
                            authStatus = TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_OK;
                        }
                        break;
                        case 0: {
                            // RESULT_CANCELED:
                            authStatus = TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_CANCELLED;
                            Logger2.Sink.debug(TAG, StringDecoder.decodeWithTwoKeys("",
                                    (char) (MaskGenerator.nextSeed() ^ 0xfeb85890),
                                    (char) (SeedGenerator.nextSeed() ^ 0xa29fbb69)));
                        }
                        break;
                        // Any other code, for example 1 or a custom value from the callback,
                        // becomes FAILED and is logged with the number appended.
                        default: {
                            authStatus = TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_FAILED;
                            Logger2.Sink.debug(TAG, StringDecoder.decodeWithTwoKeys("",
                                    (char) (SeedGenerator.nextSeed() ^ 0xa29fbb00),
                                    (char) (MaskGenerator.nextSeed() ^ 0xfeb8587c)) + status);
                        }
                        break;
                    }
                }
            }
        }
        return authStatus;
    }
}
