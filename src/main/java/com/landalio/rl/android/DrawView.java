package com.landalio.rl.android;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.landalio.runtime.BehaviorMonitor;
import com.landalio.runtime.CharKeyProviderD;
import com.landalio.runtime.RandomSource;
import com.landalio.runtime.SeedGenerator;
import com.landalio.runtime.SplitMix64;
import com.landalio.runtime.StringDecoder;

public class DrawView extends View {

    public static int divisorA = 2;
    public static int counterA;
    public static int counterB;
    public static int checkValue;
    private static final String viewLabel;
    private final View delegateView;

    static {
        counterB = 91;
        counterA = 1;
        char labelCharA = (char) (SeedGenerator.getSeed() ^ 0x88fe10d1);
        char labelCharB = (char) (SeedGenerator.getSeed() ^ 0x88fe10cc);
        int currentCounter = counterB;
        if ((counterA + currentCounter) * currentCounter % divisorA != checkValue) {
            counterB = getSeedValue();
            checkValue = getSeedValue();
        }
        viewLabel = StringDecoder.decode("", labelCharA, labelCharB);
    }

    public static int getSeedValue() {
        return 7;
    }

    public DrawView(final Context context, View trapOnTouch) {
        super(context);
        this.delegateView = trapOnTouch;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        char charA42 = (char) (SplitMix64.nextInt() ^ 0x62e21926);
        char charB42 = (char) (SeedGenerator.getSeed() ^ 0x88fe10cd);
        String tempS42 = "";
        StringDecoder.decode(tempS42, charA42, charB42);
        char char43_1 = (char) (RandomSource.nextInt() ^ 0x277abcf5);
        char char43_2 = (char) (SeedGenerator.getSeed() ^ 0x88fe1057);
        char char43_3 = (char) (SeedGenerator.getSeed() ^ 0x88fe10c8);
        String tempS43 = "";
        LogBridge.d(StringDecoder.decodeTriple(tempS43, char43_1, char43_2, char43_3),
                StringDecoder.decode("", (char) (SplitMix64.nextInt() ^ 0x62e21949),
                        (char) (SeedGenerator.getSeed() ^ 0x88fe10ca)) + event);

        boolean consumed;
        if (delegateView != null) {
            consumed = delegateView.dispatchTouchEvent(event);
        } else {
            final int action = event.getAction();
            int char44_1 = SplitMix64.nextInt() ^ 0x62e21922;
            int currentCounter = counterB;
            if ((counterA + currentCounter) * currentCounter % divisorA != 0) {
                counterB = getSeedValue();
                counterA = 36;
            }
            LogBridge.d(StringDecoder.decode("", (char) char44_1,
                    (char) (RandomSource.nextInt() ^ 0x277abc83)),
                    StringDecoder.decode("", (char) (SeedGenerator.getSeed() ^ 0x88fe10fc),
                            (char) (CharKeyProviderD.nextInt() ^ 0xe72c633)) + action);
            if (action == MotionEvent.ACTION_OUTSIDE) {
                float pressure = event.getPressure();
                char char45_1 = (char) (SplitMix64.nextInt() ^ 0x62e2194e);
                char char45_2 = (char) (SplitMix64.nextInt() ^ 0x62e2197a);
                char char45_3 = (char) (SplitMix64.nextInt() ^ 0x62e21914);
                String tempS45 = "";
                LogBridge.d(StringDecoder.decodeTriple(tempS45, char45_1, char45_2, char45_3)
                        , StringDecoder.decode("", (char) (0x277abc83 ^ RandomSource.nextInt()),
                                (char) (SeedGenerator.getSeed() ^ 0x88fe10c5))
                                + event.getEventTime()
                                + StringDecoder.decode("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c692),
                                (char) (SeedGenerator.getSeed() ^ 0x88fe10cc))
                                + pressure);
                LogBridge.d(StringDecoder.decode("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c6a3),
                        (char) (SplitMix64.nextInt() ^ 0x62e21917)),
                        StringDecoder.decode("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c6e1),
                                (char) (RandomSource.nextInt() ^ 0x277abc8f)) + pressure);
                BehaviorMonitor.setLastDown(getContext(), SystemClock.uptimeMillis(), pressure);
            }
            consumed = false;
        }

        if (!consumed) {
            return super.onTouchEvent(event);
        } else return consumed;
    }
}
