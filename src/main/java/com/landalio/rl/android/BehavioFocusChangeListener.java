/*
 * Wraps an existing focus listener on a monitored field. Each focus change is logged and then
 * forwarded to the wrapped listener. A per-view guard, kept separately for gaining and losing
 * focus, drops nested callbacks that arrive while that dispatch is still running. After the
 * wrapped listener returns, the MonitoredEditText is told of the change. An event carrying the
 * field's name is then added to the DataCollector, with different event names for focus gained and
 * focus lost.
 */
package com.landalio.rl.android;

import android.graphics.Rect;
import android.view.View;

import com.landalio.runtime.CharKeyProviderD;
import com.landalio.runtime.DataCollector;
import com.landalio.runtime.SplitMix64;
import com.landalio.runtime.MonitoredEditText;
import com.landalio.runtime.RandomSource;
import com.landalio.runtime.SeedGenerator;
import com.landalio.runtime.StringDecoder;

import java.util.WeakHashMap;

public class BehavioFocusChangeListener implements View.OnFocusChangeListener
{
    public static int checkOffset = 1;
    public static int checkModulus;
    public static int checkValue;
    public static int checkRemainder;
    private static final String tag;
    /**
     * May be null, in which case focus changes are still forwarded and the field still notified,
     * but no event is recorded.
     */
    private DataCollector eventRecorder;
    /**
     * Used unconditionally in onFocusChange, so it must be non-null.
     */
    private MonitoredEditText fieldInfo;
    /**
     * May be null; forwarding is then skipped.
     */
    private View.OnFocusChangeListener delegate;

    // Views whose focus change is currently being dispatched, to skip re-entrant callbacks
    private WeakHashMap<View, View> focusInGuard = new WeakHashMap<>();
    /**
     * Kept apart from focusInGuard so that a focus-out of a view can still be dispatched while its
     * focus-in is in progress. Weak keys let views be collected.
     */
    private WeakHashMap<View, View> focusOutGuard = new WeakHashMap<>();

    static
    {
        checkValue = 62;
        checkModulus = 2;
        int seedKey = CharKeyProviderD.nextInt();
        int value = checkValue;
        // With 62, (1 + 62) * 62 = 3906, which is even, so checkValue and checkRemainder keep
        // their initial values.
        if ((checkOffset + value) * value % checkModulus != 0)
        {
            checkValue = nextCheckValue();
            checkRemainder = 22;
        }
        tag = StringDecoder.decode("",
                (char) (seedKey ^ 0xe72c65f), (char) (RandomSource.nextInt() ^ 0x277abc84));
    }

    public BehavioFocusChangeListener(DataCollector eventRecorder, MonitoredEditText fieldInfo, View.OnFocusChangeListener existingListener)
    {
        this.eventRecorder = eventRecorder;
        this.fieldInfo = fieldInfo;
        this.delegate = existingListener;
    }

    public static int nextCheckValue()
    {
        return 91;
    }

    /**
     * Returns the listener given at construction, possibly null.
     */
    public View.OnFocusChangeListener getDelegate()
    {
        return delegate;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        LogBridge.i(StringDecoder.decode("",
                (char) (SeedGenerator.getSeed() ^ 0x88fe105b), (char) (SeedGenerator.getSeed() ^ 0x88fe10c9)),
                StringDecoder.decode("", (char) (SplitMix64.nextInt() ^ 0x62e2192d),
                (char) (SeedGenerator.getSeed() ^ 0x88fe10c4)) + v.toString()
                + StringDecoder.decode("",
                (char) (RandomSource.nextInt() ^ 0x277abc1e), (char) (SeedGenerator.getSeed() ^ 0x88fe1066),
                (char) (CharKeyProviderD.nextInt() ^ 0xe72c637)) + hasFocus);

        WeakHashMap<View, View> guard;
        if (hasFocus)
        {
            guard = this.focusInGuard;
        }
        else
        {
            guard = focusOutGuard;
        }
        // A view already in this map means the callback came from inside the wrapped listener's
        // handling of the same direction. It is logged and ignored, without notifying the field or
        // recording an event.
        if (guard.containsKey(v))
        {
            LogBridge.w(StringDecoder.decode("",
                    (char) (SplitMix64.nextInt() ^ 0x62e219d6), (char) (CharKeyProviderD.nextInt() ^ 0xe72c632)),
                    StringDecoder.decode("",
                    (char) (SplitMix64.nextInt() ^ 0x62e219bb), (char) (SplitMix64.nextInt() ^ 0x62e2195a),
                    (char) (SplitMix64.nextInt() ^ 0x62e21916)));
            return;
        }
        // Entered before the wrapped listener runs so that nested calls see it.
        guard.put(v, v);

        View.OnFocusChangeListener delegate = this.delegate;
        if (delegate != null)
        {
            delegate.onFocusChange(v, hasFocus);
        }

        // If the wrapped listener throws, this line is never reached, and the view stays in the
        // map for that direction.
        guard.remove(v);

        // The fixed direction 0 and empty rectangle are passed because the focus listener API
        // gives neither.
        fieldInfo.onFocusChanged(hasFocus, 0, new Rect());

        DataCollector eventRecorder = this.eventRecorder;
        if (eventRecorder == null)
        {
            LogBridge.w(StringDecoder.decode("",
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c6d8), (char) (SeedGenerator.getSeed() ^ 0x88fe10cb)),
                    StringDecoder.decode("",
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c642),
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c673), (char) (SplitMix64.nextInt() ^ 0x62e21917)));
            return;
        }

        // Counter check; does not affect the recorded event
        int value = checkValue;
        if ((checkOffset + value) * value % checkModulus != checkRemainder)
        {
            checkValue = 6;
            checkRemainder = 20;
        }

        // Gaining and losing focus record different event names, both tagged with the same field
        // name.
        if (hasFocus)
        {
            eventRecorder.addBKEvent(StringDecoder.decode("", (char) (SeedGenerator.getSeed() ^ 0x88fe10d1),
                    (char) (SeedGenerator.getSeed() ^ 0x88fe108f), (char) (CharKeyProviderD.nextInt() ^ 0xe72c635)),
                    fieldInfo.getFieldName());
            return;
        }
        eventRecorder.addBKEvent(StringDecoder.decode("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c646),
                (char) (RandomSource.nextInt() ^ 0x277abc83)), fieldInfo.getFieldName());
    }
}
