/*
 * Runnable bound to one BehavioButtonTouchListener. When run, it reads the platform's default
 * WebView user agent for that listener's context and stores it on the listener through the static
 * setCurrentLabel accessor.
 */
package com.landalio.rl.android;

import android.webkit.WebSettings;

public class BehavioButtonTouchListener$1 implements Runnable
{
    public static int checkOffset = 1;
    public static int checkValue = 58;
    public static int checkRemainder;
    public static int checkModulus = 2;
    public final BehavioButtonTouchListener val$listener;

    public BehavioButtonTouchListener$1(BehavioButtonTouchListener listener)
    {
        val$listener = listener;
    }

    public static int nextCheckValue()
    {
        return 80;
    }

    @Override
    public void run()
    {
        // Counter check; does not affect the user agent lookup
        int value = checkValue;
        // With the initial values, (1 + 58) * 58 = 3422, and 3422 % 2 = 0. That equals the default
        // checkRemainder of 0, so the branch is skipped on the first run.
        if ((checkOffset + value) * value % checkModulus != checkRemainder)
        {
            checkValue = nextCheckValue();
            checkRemainder = 80;
        }
        BehavioButtonTouchListener listener = val$listener;
        BehavioButtonTouchListener.setCurrentLabel(listener,
                WebSettings.getDefaultUserAgent(BehavioButtonTouchListener.getContext(listener)));
    }
}
