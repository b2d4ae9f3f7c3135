/*
 * Callback handed to ValidationHost that copies each boolean result onto the owning listener's
 * sensors-active flag.
 */
package com.landalio.rl.android;

import com.landalio.runtime.ValidationHost;

public class BehavioButtonTouchListener$2 implements ValidationHost.ResultCallback
{
    public final BehavioButtonTouchListener val$listener;

    public BehavioButtonTouchListener$2(BehavioButtonTouchListener listener)
    {
        val$listener = listener;
    }

    @Override
    public void onResult(boolean result)
    {
        // The flag is stored before the loop, so it is set whatever the loop does.
        BehavioButtonTouchListener.setSensorsActive(val$listener, result);
        // Always throws on the first allocation and returns
        try {
            while (true) {
                // A negative size raises NegativeArraySizeException, which the Exception catch
                // below handles.
                int[] array = new int[-1];
            }
        } catch (Exception e) {
            return;
        }
    }
}
