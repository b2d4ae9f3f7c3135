/*
 * Runnable bound to one BehavioButtonTouchListener. When run, it evaluates
 * DeviceChecks.ContextCheck against that listener's context and stores the boolean outcome on the
 * listener through the static setPendingFlag accessor.
 */
package com.landalio.rl.android;

import com.landalio.runtime.DeviceChecks;

public class BehavioButtonTouchListener$3 implements Runnable
{
    public static int checkOffset = 1;
    public static int checkValue = 75;
    public final BehavioButtonTouchListener val$listener;

    public BehavioButtonTouchListener$3(BehavioButtonTouchListener listener)
    {
        val$listener = listener;
    }

    public static int nextCheckValue()
    {
        return 53;
    }

    public static int currentModulus()
    {
        return 2;
    }

    @Override
    public void run()
    {
        BehavioButtonTouchListener listener = val$listener;
        // Counter check; does not affect the stored flag
        int value = checkValue;
        // Starting from 75, (1 + 75) * 75 = 5700, which is even, so the branch is skipped. If it
        // were taken, both fields would become 53, and (53 + 53) * 53 = 5618 is also even.
        if ((checkOffset + value) * value % currentModulus() != 0)
        {
            checkValue = nextCheckValue();
            checkOffset = nextCheckValue();
        }
        BehavioButtonTouchListener.setPendingFlag(listener,
                DeviceChecks.ContextCheck.evaluate(BehavioButtonTouchListener.getContext(listener)));
    }
}
