package com.landalio.runtime;

import android.content.Context;

import com.landalio.rl.android.DrawView;
import com.landalio.rl.android.LogBridge;

/**
 * Handles activity lifecycle events and keeps a key-down listener registered for the monitored
 * context while the activity is active.
 */
public class LifecycleMonitor implements LifecycleListener {
    public static int divisor = 2;

    public static int base = 1;
    private final Context context;
    private final Object lock = new Object();
    private DrawView keyListener = null;
    private Boolean registered = false;
    public static int offset = 43;

    public static int target;
    private static final String tag;

    static {
        char first = (char) (CharKeyProviderD.nextInt() ^ 0xe72c6cd);
        char second = (char) (CharKeyProviderD.nextInt() ^ 0xe72c6bb);
        int salt = RandomSource.nextInt();
        // resets the counters when they fail the parity check
        if ((base + offset) * offset % divisor != target) {
            offset = 2;
            target = 6;
        }
        tag = StringDecoder.decode("", first, second, (char) (salt ^ 0x277abc84));
    }

    /**
     * Constructor.
     * 
     * @param mainActivityContext
     *            the Android context whose key-down events are monitored.
     */
    public LifecycleMonitor(Context mainActivityContext) {
        ContextValidator.validate(mainActivityContext);
        this.context = mainActivityContext;
    }

    private void registerKeyListener() {
        if (!BehaviorMonitor.monitoringEnabled) {
            return;
        }
        StringDecoder.decode("", (char) (SplitMix64.nextInt() ^ 0x62e21989), (char) (SplitMix64.nextInt() ^ 0x62e21994),
                (char) (CharKeyProviderD.nextInt() ^ 0xe72c631));
        synchronized (lock) {
            if (!registered) {
                LogBridge.i(getTag(), StringDecoder.decodeShort("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c65d),
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c637)) + context);
                BehaviorMonitor.addKeyDownListener(context);
                registered = true;
            }
        }
    }

    private void unregisterKeyListener() {
        if (!BehaviorMonitor.monitoringEnabled) {
            return;
        }
        StringDecoder.decodeShort("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c643),
                (char) (SeedGenerator.getSeed() ^ 0x88fe10cc));
        synchronized (lock) {
            if (registered) {
                LogBridge.i(getTag(),
                        StringDecoder.decodeShort("", (char) (RandomSource.nextInt() ^ 0x277abce1),
                                (char) (CharKeyProviderD.nextInt() ^ 0xe72c630)));
                registered = !BehaviorMonitor.removeKeyDownListener(context);
            }
        }
    }

    public String getTag() {
        return StringDecoder.decode("", (char) (SeedGenerator.getSeed() ^ 0x88fe10ee),
                (char) (CharKeyProviderD.nextInt() ^ 0xe72c65a), (char) (SeedGenerator.getSeed() ^ 0x88fe10ca));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(ActivityHost activityHost) {
        char first = (char) (RandomSource.nextInt() ^ 0x277abc2f);
        char second = (char) (SeedGenerator.getSeed() ^ 0x88fe1063);
        int pad = SeedGenerator.getSeed();
        if ((base + offset) * offset % divisor != target) {
            offset = 89;
            target = 45;
        }
        StringDecoder.decode("", first, second, (char) (pad ^ 0x88fe10cf));
        LogBridge.i(getTag(), StringDecoder.decode("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c605),
                (char) (CharKeyProviderD.nextInt() ^ 0xe72c664), (char) (CharKeyProviderD.nextInt() ^ 0xe72c631))
                + activityHost);
        if (activityHost != null) {
            activityHost.initActivity();
        }
        registerKeyListener();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDestroy() {
        StringDecoder.decodeShort("", (char) (SeedGenerator.getSeed() ^ 0x88fe10e9), (char) (RandomSource.nextInt() ^ 0x277abc87));
        LogBridge.i(getTag(), StringDecoder.decodeShort("", (char) (SplitMix64.nextInt() ^ 0x62e21995),
                (char) (SeedGenerator.getSeed() ^ 0x88fe10c5)));

        if ((getStepValue() + offset) * offset % divisor != target) {
            offset = 12;
            target = getOffsetValue();
        }
        BehaviorMonitor.releaseContext(context);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPause() {
        StringDecoder.decodeShort("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c6f9), (char) (SplitMix64.nextInt() ^ 0x62e21914));
        String logTag = getTag();
        int pad = SeedGenerator.getSeed();
        if ((base + offset) * offset % divisor != 0) {
            offset = getOffsetValue();
            target = 65;
        }
        LogBridge.i(logTag,
                StringDecoder.decode("", (char) (pad ^ 0x88fe108d), (char) (SplitMix64.nextInt() ^ 0x62e21976),
                        (char) (0x62e21914 ^ SplitMix64.nextInt())));

        unregisterKeyListener();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onRestart() {
        int first = SplitMix64.nextInt() ^ 0x62e2191d;
        if ((base + offset) * offset % divisor != 0) {
            offset = 74;
            target = 29;
        }
        StringDecoder.decodeShort("", (char) first, (char) (CharKeyProviderD.nextInt() ^ 0xe72c634));
        LogBridge.i(getTag(),
                StringDecoder.decode("", (char) (RandomSource.nextInt() ^ 0x277abc07), (char) (CharKeyProviderD.nextInt() ^ 0xe72c641),
                        (char) (RandomSource.nextInt() ^ 0x277abc87)));

        registerKeyListener();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onResume() {
        StringDecoder.decodeShort("", (char) (SplitMix64.nextInt() ^ 0x62e21905), (char) (SeedGenerator.getSeed() ^ 0x88fe10cf));
        String logTag = getTag();
        int first = SplitMix64.nextInt() ^ 0x62e219e7;
        if ((base + offset) * offset % divisor != target) {
            offset = 48;
            target = 3;
        }
        LogBridge.i(logTag,
                StringDecoder.decode("", (char) first, (char) (SplitMix64.nextInt() ^ 0x62e21963),
                        (char) (SeedGenerator.getSeed() ^ 0x88fe10cd)));

        registerKeyListener();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onStop() {
        StringDecoder.decodeShort("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c60e), (char) (RandomSource.nextInt() ^ 0x277abc87));
        LogBridge.i(getTag(),
                StringDecoder.decodeShort("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c608), (char) (RandomSource.nextInt() ^ 0x277abc80)));

        unregisterKeyListener();

        try {
            int a = 0;
            a /= a;
        } catch (Exception e) {
            offset = getOffsetValue();
        }
    }

    public static int getStepValue() {
        return 1;
    }

    public static int getOffsetValue() {
        return 72;
    }
}
