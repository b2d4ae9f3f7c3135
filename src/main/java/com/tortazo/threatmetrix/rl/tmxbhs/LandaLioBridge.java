/*
 * Forwards page, keyboard-target and data-send calls to LandaLioClient, using either the Activity
 * passed in or the one last seen by the nested ActivityTracker, and starts and stops a
 * LandaLioCollector session built from SessionSettings. initialize must run first: it makes a
 * reflective call, registers the tracker with the Application and stores the context that
 * startCollection later needs. startCollection turns the settings into a collector builder, starts
 * collection and posts a main-thread task that stops it after the configured delay. The static
 * collecting flag is shared by that task, by startCollection and by setCollecting. describeMethods
 * publishes the bridge methods in a map keyed by their marker-interface return types, which carry
 * no data, since every such method returns null.
 */
package com.tortazo.threatmetrix.rl.tmxbhs;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.landalio.rl.android.LandaLioClient;
import com.landalio.rl.android.LandaLioCollector;
import com.landalio.rl.android.FlutterJavaInterfaceException;

import com.tortazo.threatmetrix.rl.tmxprofilingconnections.LogUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The context, handler and tracker belong to an instance, while the collecting and initialized
 * flags are static and so are shared by every instance in the process.
 */
public final class LandaLioBridge {
    /**
     * stateValue, modulus, increment and stateCheck are public mutable statics that the guarded
     * blocks throughout read and rewrite; none of those blocks feeds a value into what a method
     * returns.
     */
    public static int stateValue = 43;
    public static int modulus = 2;
    public static int increment = 1;
    /**
     * Computed once when the class loads, from values returned by SeedGenerator and XorshiftKey.
     */
    public static final String label = StringDecoder.decode("", (char) (SeedGenerator.getSeed() ^ 0x63c905bc), (char) (XorshiftKey.nextInt() ^ 0x80928cda));
    private static final String logTag = LogUtil.tagFor(LandaLioBridge.class);
    /**
     * Because this flag is static, only the first initialize call on any instance does the setup;
     * a later call on a fresh instance skips it and leaves that instance's appContext and
     * activityTracker null.
     */
    private static boolean initialized = false;
    public static int stateCheck;
    /**
     * True from a successful start until a stop clears it; startCollection reads and clears it,
     * and the delayed stop task clears it through setCollecting.
     */
    private static boolean collecting;
    private Context appContext = null;
    /**
     * Main-looper handler that holds the pending stop task; startCollection replaces it on each
     * start.
     */
    private Handler handler = null;
    private LandaLioBridge.ActivityTracker activityTracker = null;

    static {
        // With the initial values, (43 + 1) * 43 = 1892 and 1892 % 2 = 0, so this branch is
        // skipped when the class loads.
        if (((stateValue + increment) * stateValue) % modulus != 0) {
            stateValue = magicValue();
            stateCheck = magicValue();
        }
        collecting = false;
    }

    public static int zeroValue() {
        return 0;
    }

    public static int magicValue() {
        return 77;
    }

    public static int unitValue() {
        return 1;
    }

    public static String getLogTag() {
        String tag = logTag;
        // The tag is read before the check, so rewriting stateValue here never changes the
        // returned value.
        if (((stateValue + unitValue()) * stateValue) % modulus != stateCheck) {
            stateValue = magicValue();
            stateCheck = 67;
        }
        return tag;
    }

    /**
     * Returns its argument unchanged; this lets the anonymous stop task update the shared flag
     * without an instance.
     */
    public static boolean setCollecting(boolean value) {
        collecting = value;
        if (((stateValue + increment) * stateValue) % modulus != 0) {
            stateValue = 50;
            stateCheck = 47;
        }
        return value;
    }

    /**
     * Falls back to the tracker's latest activity only when none is passed; if both are null, the
     * page name is dropped without any error.
     */
    public PageResult setPage(Activity activity, String pageName) {
        if (activity == null && this.activityTracker != null) {
            if (((stateValue + increment) * stateValue) % modulus != stateCheck) {
                stateValue = 44;
                stateCheck = 46;
            }

            if (this.activityTracker.getActivity() != null) {
                activity = this.activityTracker.getActivity();
            }
        }

        if (activity != null) {
            LandaLioClient.setPageName(activity, pageName);
        }

        return null;
    }

    /**
     * Uses the same fallback as setPage; with no activity available, the text change is not
     * reported.
     */
    public TargetResult onKeyboardTextChanged(String targetId, String targetName, String text, Activity activity) {
        if (activity == null && this.activityTracker != null && this.activityTracker.getActivity() != null) {
            activity = this.activityTracker.getActivity();
        }

        if (activity != null) {
            LandaLioClient.keyboardTargetTextChanged(targetId, targetName, text, activity);
            if (((stateValue + increment) * stateValue) % modulus != 0) {
                stateValue = 67;
                stateCheck = 87;
            }
        }

        return null;
    }

    public DataResult sendData() {
        // Logs a fixed decoded message on every call, before any activity check.
        LogUtil.Logger.d(logTag, StringDecoder.decodeExtended("", (char) (SeedGenerator.getSeed() ^ 0x63c905fd), (char) (XorshiftKey.nextInt() ^ 0x80928c17), (char) (XoroshiroKey.nextInt() ^ 0x6e85b82c)));
        // Only the tracker's activity is used here, so nothing is sent before initialize has
        // created the tracker or before any activity has been seen.
        if (this.activityTracker != null && this.activityTracker.getActivity() != null) {
            LandaLioClient.sendData(this.activityTracker.getActivity());
            if (((stateValue + increment) * stateValue) % modulus != 0) {
                stateValue = 80;
                stateCheck = 16;
            }
        }

        return null;
    }

    /**
     * Appends the value Timestamps gives for index; the list must accept additions, so an
     * immutable list fails on this call.
     */
    public ChunkResult addTimestamp(int index, List<Long> timestamps) {
        timestamps.add(Timestamps.forIndex(index));
        if (((stateValue + increment) * stateValue) % modulus != zeroValue()) {
            stateValue = 73;
            stateCheck = magicValue();
        }

        return null;
    }

    public KeyboardResult setCurrentKeyboardTarget(String targetId, String targetName, Activity activity) {
        if (activity == null && this.activityTracker != null && this.activityTracker.getActivity() != null) {
            activity = this.activityTracker.getActivity();
        }

        if (((stateValue + increment) * stateValue) % modulus != stateCheck) {
            stateValue = magicValue();
            stateCheck = 18;
        }

        // The target is set only when either a passed or a tracked activity exists.
        if (activity != null) {
            LandaLioClient.setCurrentKeyboardTarget(targetId, targetName, activity);
        }

        return null;
    }

    /**
     * Appends one string, decoded from three key-derived characters, to output; output must be
     * mutable.
     */
    public KeywordResult addKeywordTo(List<String> output) {
        char first = (char) (ceceece.cc0063cc0063c() ^ 0xb708d570);
        int mask = XorshiftKey.nextInt();
        if (((stateValue + increment) * stateValue) % modulus != stateCheck) {
            stateValue = magicValue();
            stateCheck = 69;
        }

        String keyword = StringDecoder.decodeExtended("", first, (char) (mask ^ 0x80928c1d), (char) (XorshiftKey.nextInt() ^ 0x80928cdd));
        output.add(keyword);
        return null;
    }

    public RegisterResult registerKeyboardTarget(String targetId, boolean masked, Activity activity) {
        if (activity == null && this.activityTracker != null && this.activityTracker.getActivity() != null) {
            activity = this.activityTracker.getActivity();
        }

        if (activity != null) {
            // Only FlutterJavaInterfaceException is handled: it is logged with its message and its
            // error code's message, and the method still returns null. Any other exception
            // propagates to the caller.
            try {
                LandaLioClient.registerKeyboardTarget(targetId, masked, activity);
            } catch (FlutterJavaInterfaceException e) {
                String tag = logTag;
                StringBuilder builder = (new StringBuilder()).append(StringDecoder.decode("", (char) (XorshiftKey.nextInt() ^ 0x80928c95), (char) (XoroshiroKey.nextInt() ^ 0x6e85b82d))).append(e.getMessage());
                if (((LandaLioBridge.stateValue + increment) * LandaLioBridge.stateValue) % modulus != LandaLioBridge.stateCheck) {
                    LandaLioBridge.stateValue = magicValue();
                    LandaLioBridge.stateCheck = magicValue();
                }

                LogUtil.Logger.d(tag, builder.append(StringDecoder.decode("", (char) (XoroshiroKey.nextInt() ^ 0x6e85b8be), (char) (XorshiftKey.nextInt() ^ 0x80928cd9))).append(e.getErrorCode().getMessage()).toString());
            } catch (Exception e) {
                throw e;
            }
        }

        return null;
    }

    public StartResult startCollection(Map<String, Object> config, Map<String, String> options) {
        // A running session is stopped first and its pending stop task is removed, so a restart
        // never leaves an earlier timer that would stop the new session.
        if (collecting) {
            if (this.handler != null) {
                this.handler.removeCallbacksAndMessages((Object) null);
            }

            LandaLioClient.stopCollection();
            collecting = false;
        }

        // Settings are parsed from config; each of the three rejecting branches below sets a
        // decoded message that is logged at error level at the end.
        SessionSettings settings = new SessionSettings();
        settings.loadSettings(config);
        String message;
        if (!settings.isReady()) {
            message = StringDecoder.decode("", (char) (XorshiftKey.nextInt() ^ 0x80928ccc), (char) (SeedGenerator.getSeed() ^ 0x63c9054a));
        } else if (settings.chunkSize != 0 && (settings.duration != 0 || settings.timeout != 0)) {
            // At least one bit of either mask must be set in settings.timestamp; if none is,
            // control goes to the error message after this block.
            if ((0x10003f000000000L & settings.timestamp) != 0L || (settings.timestamp & 0xe00000000L) != 0L) {
                if (!collecting) {
                    SendInChunks chunkSender = new SendInChunks(settings);
                    // Device, location and context data are always disabled; touch and keyboard
                    // stay enabled only when their bits below are set.
                    LandaLioCollector.Builder builder = LandaLioCollector.builder()
                            .sendInChunks(chunkSender, settings.chunkSize)
                            .setAdvancedConfig(settings.timestamp, true).disableDeviceDataCollection()
                            .disableLocationCollection().disableContextDataCollection();
                    // Touch stays on if either bit of 0x600000000 is set and keyboard stays on if
                    // 0x800000000 is set; since 0x600000000 | 0x800000000 = 0xe00000000, the
                    // earlier mask check already passes whenever either of them stays on.
                    if ((settings.timestamp & 0x600000000L) == 0L) {
                        builder.disableTouchDataCollection();
                    }

                    if ((settings.timestamp & 0x800000000L) == 0L) {
                        builder.disableKeyboardDataCollection();
                    }

                    // The same list both limits collection to these activities and is passed to
                    // withoutSendingActivities.
                    if (settings.includedActivities != null && !settings.includedActivities.isEmpty()) {
                        builder.withIncludedActivities(settings.includedActivities);
                        builder.withoutSendingActivities(settings.includedActivities);
                    }

                    if (settings.useAnonymousMasking) {
                        builder.useAnonymousMaskedCollection();
                    }

                    // The masked field list is logged at debug level before it is handed to the
                    // builder.
                    if (settings.maskedFields != null && !settings.maskedFields.isEmpty()) {
                        LogUtil.Logger.d(logTag, StringDecoder.decode("", (char) (XoroshiroKey.nextInt() ^ 0x6e85b84b), (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b1)) + settings.maskedFields.toString());
                        builder.withMaskedFields(settings.maskedFields);
                    }

                    if (settings.injectJavascript) {
                        builder.enableInjectJavascriptCollector();
                    }

                    if (settings.webFieldAttribute != null) {
                        builder.withWebFieldIdentifierAttribute(settings.webFieldAttribute);
                    }

                    // activityTracker and appContext are set only by initialize, so calling this
                    // method first throws a NullPointerException here.
                    Activity activity = this.activityTracker.getActivity();
                    // A focus activity from the settings also becomes the tracker's current
                    // activity, so later fallbacks use it until a lifecycle callback replaces it.
                    if (settings.focusActivity != null) {
                        this.activityTracker.setActivity(settings.focusActivity);
                        activity = settings.focusActivity;
                    }

                    // getApplicationContext must return an Application, or the cast fails; the
                    // flag is set only after collection has started.
                    LandaLioClient.startCollection(builder.build(), (Application) this.appContext.getApplicationContext(), activity);
                    collecting = true;
                    // The delay is in seconds: duration 30 and timeout 60 give max 60, which is
                    // posted below as 60 * 1000 = 60000 ms.
                    long delay = Math.max(settings.duration, settings.timeout);
                    // A new handler replaces the earlier one; the removeCallbacksAndMessages call
                    // above reaches a pending task only while its handler is still stored in this
                    // field.
                    this.handler = new Handler(Looper.getMainLooper());
                    // Stops the collection once the configured time has passed.
                    Runnable stopTask = new Runnable() {
                        public static int stepA = 1;
                        public static int stepResult;
                        public static int stepDivisor = 2;

                        public static int stepSeed() {
                            return 49;
                        }

                        @Override
                        public void run() {
                            // Runs on the main thread after the delay; clearing the shared flag
                            // means the next startCollection does not stop the SDK a second time.
                            String tag = LandaLioBridge.getLogTag();
                            String text = StringDecoder.decode("", (char) (SeedGenerator.getSeed() ^ 0x63c905d8), (char) (XoroshiroKey.nextInt() ^ 0x6e85b82b));

                            if ((stepSeed() + stepA) * stepSeed() % stepDivisor != stepResult) {
                                stepResult = stepSeed();
                            }

                            LogUtil.Logger.d(tag, text);
                            LandaLioClient.stopCollection();
                            LandaLioBridge.setCollecting(false);
                        }
                    };
                    this.handler.postDelayed(stopTask, delay * 1000L);
                }
                // This is the success path, so no error message is logged.
                return null;
            }

            if (((stateValue + increment) * stateValue) % modulus != 0) {
                stateValue = 23;
                stateCheck = 48;
            }

            // Reached when the chunk and time settings are valid but no bit of either timestamp
            // mask is set.
            message = StringDecoder.decodeExtended("", (char) (XoroshiroKey.nextInt() ^ 0x6e85b8b9), (char) (XoroshiroKey.nextInt() ^ 0x6e85b8c5), (char) (SeedGenerator.getSeed() ^ 0x63c9054b));
        } else {
            // Reached when chunkSize is zero, or when duration and timeout are both zero.
            message = StringDecoder.decode("", (char) (SeedGenerator.getSeed() ^ 0x63c905e3), (char) (XorshiftKey.nextInt() ^ 0x80928cd8));
        }

        // Every rejected configuration returns with collecting false, because any running session
        // was already stopped above.
        LogUtil.Logger.e(logTag, message);
        return null;
    }

    /**
     * Uses the same fallback as setPage; registrations are cleared only when an activity is found.
     */
    public ClearResult clearRegistrations(Activity activity) {
        if (activity == null && this.activityTracker != null && this.activityTracker.getActivity() != null) {
            activity = this.activityTracker.getActivity();
            if (((stateValue + increment) * stateValue) % modulus != 0) {
                stateValue = magicValue();
                stateCheck = magicValue();
            }
        }

        if (activity != null) {
            LandaLioClient.clearRegistrations(activity);
        }

        return null;
    }

    /**
     * Returns null after the state check; describeMethods lists it under the SetResult key.
     */
    public SetResult applyKeyboardSet(Set<String> values) {
        if (((stateValue + increment) * stateValue) % modulus != stateCheck) {
            stateValue = magicValue();
            stateCheck = magicValue();
        }

        return null;
    }

    public ErrorResult abortCollection() {
        try {
            // Always ends up in the catch block below.
            throw null;
        } catch (Exception e) {
            stateValue = 5;
            // This stops the SDK but leaves collecting and the handler as they are, so a pending
            // stop task still runs later, and the next startCollection still stops collection
            // first if the flag is set.
            LandaLioClient.stopCollection();
            return null;
        }
    }

    // Maps each bridge method to a key chosen by its return type.
    public Map<String, Object> describeMethods() {
        // The bridge instance itself is stored under its own decoded key, alongside the methods.
        HashMap<String, Object> result = new HashMap<>();
        result.put(StringDecoder.decode("", (char) (XoroshiroKey.nextInt() ^ 0x6e85b846), (char) (XorshiftKey.nextInt() ^ 0x80928cdc)), this);
        // getDeclaredMethods also returns the static helpers, but their int, boolean, String, Map
        // or void return types match no marker interface, so the final continue skips them.
        Method[] methods = LandaLioBridge.class.getDeclaredMethods();
        int count = methods.length;

        for (int index = 0; index < count; ++index) {
            Method method = methods[index];
            String key;
            // isAssignableFrom checks whether the return type is the marker itself or a supertype
            // of it; each marker here is the return type of exactly one method, so each method
            // gets at most one key.
            if (method.getReturnType().isAssignableFrom(KeywordResult.class)) {
                key = StringDecoder.decodeExtended("", (char) (SeedGenerator.getSeed() ^ 0x63c90531), (char) (ceceece.cc0063cc0063c() ^ 0xb708d524), (char) (SeedGenerator.getSeed() ^ 0x63c9054d));
            } else if (method.getReturnType().isAssignableFrom(LoadResult.class)) {
                key = StringDecoder.decodeExtended("", (char) (XoroshiroKey.nextInt() ^ 0x6e85b890), (char) (SeedGenerator.getSeed() ^ 0x63c90505), (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b1));
            } else if (method.getReturnType().isAssignableFrom(StartResult.class)) {
                key = StringDecoder.decode("", (char) (XorshiftKey.nextInt() ^ 0x80928c5b), (char) (0xb708d5ba ^ ceceece.cc0063cc0063c()));
            } else if (method.getReturnType().isAssignableFrom(ErrorResult.class)) {
                char first = (char) (SeedGenerator.getSeed() ^ 0x63c9050b);
                char second = (char) (ceceece.cc0063cc0063c() ^ 0xb708d5a0);
                int seed = SeedGenerator.getSeed();
                if (((stateValue + increment) * stateValue) % modulus != stateCheck) {
                    stateValue = 79;
                    stateCheck = 26;
                }
                key = StringDecoder.decodeExtended("", first, second, (char) (0x63c9054b ^ seed));
            } else if (method.getReturnType().isAssignableFrom(ChunkResult.class)) {
                key = StringDecoder.decodeExtended("", (char) (SeedGenerator.getSeed() ^ 0x63c9054b), (char) (XorshiftKey.nextInt() ^ 0x80928cc5), (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b2));
            } else if (method.getReturnType().isAssignableFrom(SetResult.class)) {
                key = StringDecoder.decode("", (char) (ceceece.cc0063cc0063c() ^ 0xb708d572), (char) (0xb708d5ba ^ ceceece.cc0063cc0063c()));
            } else if (method.getReturnType().isAssignableFrom(DataResult.class)) {
                key = StringDecoder.decode("", (char) (XorshiftKey.nextInt() ^ 0x80928c7f), (char) (XorshiftKey.nextInt() ^ 0x80928cdc));
            } else if (method.getReturnType().isAssignableFrom(PageResult.class)) {
                key = StringDecoder.decodeExtended("", (char) (SeedGenerator.getSeed() ^ 0x63c90566), (char) (ceceece.cc0063cc0063c() ^ 0xb708d561), (char) (XoroshiroKey.nextInt() ^ 0x6e85b82b));
            } else if (method.getReturnType().isAssignableFrom(ClearResult.class)) {
                key = StringDecoder.decode("", (char) (XorshiftKey.nextInt() ^ 0x80928c29), (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b5));
            } else if (method.getReturnType().isAssignableFrom(RegisterResult.class)) {
                key = StringDecoder.decode("", (char) (XoroshiroKey.nextInt() ^ 0x6e85b847), (char) (XoroshiroKey.nextInt() ^ 0x6e85b82d));
            } else if (method.getReturnType().isAssignableFrom(TargetResult.class)) {
                key = StringDecoder.decode("", (char) (XoroshiroKey.nextInt() ^ 0x6e85b8a5), (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b7));
            } else if (method.getReturnType().isAssignableFrom(KeyboardResult.class)) {
                key = StringDecoder.decode("", (char) (XoroshiroKey.nextInt() ^ 0x6e85b8dc), (char) (SeedGenerator.getSeed() ^ 0x63c90548));
            } else {
                // Methods whose return type is none of the markers are left out of the map.
                if (!method.getReturnType().isAssignableFrom(UnsetResult.class)) {
                    continue;
                }

                key = StringDecoder.decode("", (char) (SeedGenerator.getSeed() ^ 0x63c905e0), (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b2));
            }

            // If two decoded keys were equal, put would keep only the later method under that key.
            result.put(key, method);
        }

        return result;
    }

    /**
     * Uses the same fallback as setCurrentKeyboardTarget; the target is unset only when an
     * activity is found.
     */
    public UnsetResult unsetCurrentKeyboardTarget(String targetId, String targetName, Activity activity) {
        if (activity == null) {
            LandaLioBridge.ActivityTracker tracker = this.activityTracker;
            if (((stateValue + increment) * stateValue) % modulus != stateCheck) {
                stateValue = magicValue();
                stateCheck = magicValue();
            }

            if (tracker != null && this.activityTracker.getActivity() != null) {
                activity = this.activityTracker.getActivity();
            }
        }

        if (activity != null) {
            LandaLioClient.unsetCurrentKeyboardTarget(targetId, targetName, activity);
        }

        return null;
    }

    public LoadResult initialize(Context context, Map<String, Object> config, List<String> messages) throws Throwable {
        String className = StringDecoder.decodeExtended("", (char) (SeedGenerator.getSeed() ^ 0x63c90505), (char) (ceceece.cc0063cc0063c() ^ 0xb708d5d4), (char) (XoroshiroKey.nextInt() ^ 0x6e85b829));
        String methodName = StringDecoder.decodeExtended("", (char) (XoroshiroKey.nextInt() ^ 0x6e85b84e), (char) (XoroshiroKey.nextInt() ^ 0x6e85b875), (char) (XorshiftKey.nextInt() ^ 0x80928cd9));
        // The class and method names are decoded at run time; the class must exist and offer a
        // public no-argument method, otherwise forName or getMethod throws and no setup happens.
        Method check = Class.forName(className).getMethod(methodName);

        try {
            // Invoked with a null receiver, as a static method; any exception it throws is
            // unwrapped and rethrown as-is, so a failing call ends initialize before any state
            // changes.
            check.invoke((Object) null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }

        char first;
        char second;
        String prefix;
        if (!initialized) {
            // The context must be an Application, because it is cast to register the tracker for
            // lifecycle callbacks.
            this.appContext = context;
            this.activityTracker = new LandaLioBridge.ActivityTracker();
            ((Application) context).registerActivityLifecycleCallbacks(this.activityTracker);
            initialized = true;
            first = (char) (XorshiftKey.nextInt() ^ 0x80928cbc);
            second = (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b5);
            prefix = "";
        } else {
            first = (char) (XorshiftKey.nextInt() ^ 0x80928cd1);
            second = (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b7);
            prefix = "";
        }

        // The message chosen depends on whether this call did the setup; it is appended to
        // messages, which must be mutable.
        String message = StringDecoder.decode(prefix, first, second);
        messages.add(message);
        if (((stateValue + increment) * stateValue) % modulus != stateCheck) {
            stateValue = 62;
            stateCheck = magicValue();
        }

        return null;
    }

    /**
     * Holds a single activity reference that the bridge methods use when no activity is passed;
     * initialize creates and registers it once.
     */
    public static final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        /**
         * These counters are read and rewritten only by the guarded block in onActivityStarted.
         */
        public static int counterA = 1;
        public static int counterB = 2;
        public static int counterC = 42;
        public static int counterD;
        private Activity activity = null;

        public static int stepValue() {
            return 5;
        }

        public static int zeroStep() {
            return 0;
        }

        public static int twoStep() {
            return 2;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            // Creation only fills an empty slot, while start and resume always overwrite it, so
            // the tracked activity is the one most recently started or resumed.
            if (this.activity == null) {
                this.activity = activity;
            }

        }

        @Override
        public void onActivityStarted(Activity activity) {
            this.activity = activity;
            if ((counterA + counterC) * counterC % counterB != counterD) {
                counterC = stepValue();
                counterD = 50;
            }

        }

        @Override
        public void onActivityResumed(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        /**
         * Pause, stop and destroy leave the reference as it is, so getActivity may return an
         * activity that has already finished.
         */
        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        public Activity getActivity() {
            return this.activity;
        }

        /**
         * startCollection uses this to pin a focus activity; any later start or resume callback
         * overwrites it.
         */
        public void setActivity(Activity activity) {
            this.activity = activity;
        }
    }

    /**
     * The marker return types have no members; describeMethods uses them only to match each bridge
     * method to its key.
     */
    public interface UnsetResult {}

    public interface KeyboardResult {}

    public interface TargetResult {}

    public interface RegisterResult {}

    public interface ClearResult {}

    public interface PageResult {}

    public interface DataResult {}

    public interface SetResult {}

    public interface ChunkResult {}

    public interface ErrorResult {}

    public interface StartResult {}

    public interface LoadResult {}

    public interface KeywordResult {}
}
