/*
 * Subscribes to activity-transition updates and records each reported transition as a timestamped
 * row in a shared JSON array. The constructor runs a chain of permission and availability checks,
 * then startRecognition registers an inner broadcast receiver and asks a client, through a
 * reflectively invoked method, to deliver results to a pending intent aimed at that receiver. The
 * receiver appends one row per event to cache, which callers read with getRecordedData or empty
 * with clearCache. The active flag, set only when the registration task succeeds, gates
 * pauseRecognition and resumeRecognition. Pausing unregisters through stopRecognition, and
 * resuming registers again.
 */
package com.landalio.runtime;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.landalio.rl.android.LogBridge;
import com.landalio.rl.android.SyncedJSONArray;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.DetectedActivity;

import fc.b_2;

import hb.c_2;

import app.core.DelegateHolder;

import api.ApiSettings;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import kc.LocationConstants;

import org.json.JSONArray;

import tasks.OnFailureListener;
import tasks.OnSuccessListener;
import tasks.Task;

public class ActivityRecognitionManager {
    public static int guardBase = 1;
    public static int guardModulus;
    public static int guardValue;
    public static int guardExpected;
    /**
     * Used for registering and unregistering the receiver, building clients and creating the
     * pending intent; startRecognition and stopRecognition both re-check it for null before using
     * it.
     */
    private final Context context;
    /**
     * Becomes true only in the success listener of the registration task and is cleared on every
     * failed start. stopRecognition does not touch it, so after a pause it stays true and
     * resumeRecognition can still run.
     */
    private boolean active;
    /**
     * Registered in startRecognition before the request is sent. stopRecognition unregisters it
     * and nulls it, while the registration failure listener unregisters it but leaves the
     * reference in place.
     */
    private ActivityRecognitionReceiver receiver;
    /**
     * Created in startRecognition and handed to both the registration and the removal call, so it
     * is what ties the two separate client instances together. It is cancelled only after a
     * successful removal, and the field keeps the reference afterwards.
     */
    private PendingIntent pendingIntent;
    /**
     * Written by the inner receiver and read or emptied by the public methods. The receiver skips
     * recording while this public field is null.
     */
    public SyncedJSONArray cache = new SyncedJSONArray();
    private static final String ACTIVITY_LOOKUP_KEY;
    private static final String ACTIVITY_METHOD_KEY;

    static {
        guardValue = 66;
        guardModulus = 2;
        char first = (char) (CharKeyProviderD.nextInt() ^ 0xe72c602);
        char second = (char) (RandomSource.nextInt() ^ 0x277abc85);
        int value = guardValue;
        if ((guardBase + value) * value % guardModulusValue() != guardExpected) {
            guardValue = 44;
            guardExpected = 14;
        }
        ACTIVITY_LOOKUP_KEY = StringDecoder.decode("", first, second);
        ACTIVITY_METHOD_KEY = StringDecoder.decode("",
                (char) (SplitMix64.nextInt() ^ 0x62e21954), (char) (SplitMix64.nextInt() ^ 0x62e2190c),
                (char) (SeedGenerator.getSeed() ^ 0x88fe10cb));
    }

    /**
     * Initialisation runs straight away, so constructing an instance may already start
     * registration. Exceptions raised by hasActivityPermission are not caught here and reach the
     * caller unchecked.
     */
    public ActivityRecognitionManager(Context context) {
        this.context = context;
        this.init();
    }

    /**
     * Each check below either passes or logs, leaves active false and returns, so recognition
     * starts only when every check passes. The permission check sits outside the try, so its
     * exceptions escape the constructor.
     */
    private void init() {
        if (!hasActivityPermission(this.context)) {
            return;
        }
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            String permission = sdkInt >= Build.VERSION_CODES.Q
                    ? StringDecoder.decode("",
                    (char) (SeedGenerator.getSeed() ^ 0x88fe1045),
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c63c))
                    : StringDecoder.decode("",
                    (char) (SplitMix64.nextInt() ^ 0x62e21916),
                    (char) (RandomSource.nextInt() ^ 0x277abced),
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c635));
            int checkResult = b2.a_2.a(this.context, permission);
            // Any nonzero result ends initialisation here, and the logged message includes the
            // device's API level.
            if (checkResult != 0) {
                String tag = StringDecoder.decode("",
                        (char) (SeedGenerator.getSeed() ^ 0x88fe10cd),
                        (char) (SplitMix64.nextInt() ^ 0x62e21920),
                        (char) (0x62e21916 ^ SplitMix64.nextInt()));
                String msg = StringDecoder.decode("",
                        (char) (SeedGenerator.getSeed() ^ 0x88fe1081),
                        (char) (RandomSource.nextInt() ^ 0x277abc82)) + sdkInt
                        + StringDecoder.decode("",
                        (char) (SeedGenerator.getSeed() ^ 0x88fe10b5),
                        (char) (RandomSource.nextInt() ^ 0x277abc8f));
                LogBridge.i(tag, msg);
                this.active = false;
                return;
            }

            // Class.forName throws ClassNotFoundException when the named class is absent, which
            // the catch below turns into a logged, inactive state instead of a crash.
            Class.forName(StringDecoder.decode("",
                    (char) (SplitMix64.nextInt() ^ 0x62e2196c),
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c6cf),
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c632)));
            int availability = c_2.d.b(this.context, hb.d_2.a);
            // A nonzero code from the availability query stops initialisation before any receiver
            // is registered.
            if (availability != 0) {
                String tag = StringDecoder.decode("",
                        (char) (SplitMix64.nextInt() ^ 0x62e2199f),
                        (char) (SeedGenerator.getSeed() ^ 0x88fe10c8));
                String msg = StringDecoder.decode("",
                        (char) (SplitMix64.nextInt() ^ 0x62e2190c),
                        (char) (0x88fe10c8 ^ SeedGenerator.getSeed()));
                LogBridge.i(tag, msg);
                this.active = false;
                return;
            }

            String str1 = StringDecoder.decode("",
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c674),
                    (char) (SeedGenerator.getSeed() ^ 0x88fe10c9));
            int value = guardValue;
            if ((guardBase + value) * value % guardModulus != guardExpected) {
                guardValue = guardResetValue();
                guardExpected = 21;
            }
            // A second class lookup runs after the availability check. startRecognition is reached
            // only when it succeeds as well.
            Class.forName(str1);
            startRecognition();
        } catch (ClassNotFoundException e1) {
            String tag = StringDecoder.decode("",
                    (char) (RandomSource.nextInt() ^ 0x277abcd5),
                    (char) (0xe72c635 ^ CharKeyProviderD.nextInt()));
            String msg = StringDecoder.decode("",
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c61b),
                    (char) (0x277abc82 ^ RandomSource.nextInt()));
            LogBridge.i(tag, msg);
            active = false;
        }
    }

    /**
     * Start the recognition of new activities.
     */
    private void startRecognition() {
        // Without a context nothing can be registered, so the manager is marked inactive and
        // returns.
        if (context == null) {
            active = false;
            return;
        }
        if (hasActivityPermission(context)) {
            // A new request and a new client are built on every call. Nothing from an earlier
            // start is reused except through the pendingIntent field.
            ActivityTransitionRequest targetReq = this.buildTransitionRequest();
            int apiVersion = LocationConstants.VALUE;
            Object apiKey = b_2.i;
            DelegateHolder api = b_2.i;
            ApiSettings settings = ApiSettings.DEFAULT;
            ib.EmptyOptions options = ib.ClientOptions.NONE;
            b_2 client = new b_2(context, null, api, options, settings);
            receiver = new ActivityRecognitionReceiver();

            // Context.RECEIVER_NOT_EXPORTED exists only from API 33. Apps targeting API 34 or
            // higher must pass an export flag when registering a receiver at runtime, so the flag
            // is passed only when both levels are met, and older combinations use the two-argument
            // overload.
            if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(receiver, new IntentFilter(StringDecoder.decode("",
                        (char) (SplitMix64.nextInt() ^ 0x62e21943),
                        (char) (SplitMix64.nextInt() ^ 0x62e21917))), Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(receiver, new IntentFilter(StringDecoder.decode("",
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c652),
                        (char) (SeedGenerator.getSeed() ^ 0x88fe10cb))));
            }

            try {
                Intent intent = new Intent(StringDecoder.decode("",
                        (char) (SplitMix64.nextInt() ^ 0x62e219d9),
                        (char) (SeedGenerator.getSeed() ^ 0x88fe10c5)));
                // Setting the package makes the broadcast explicit to this app, so only its own
                // receivers can get it.
                intent.setPackage(context.getPackageName());
                // FLAG_MUTABLE lets the sending side fill result extras into the intent. Because
                // request code 0 and the same action match an existing PendingIntent, repeated
                // starts get back the same instance rather than a new one.
                pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_MUTABLE);

                String methodName = StringDecoder.decode("",
                        (char) (RandomSource.nextInt() ^ 0x277abcd4),
                        (char) (RandomSource.nextInt() ^ 0x277abc5c),
                        (char) (SeedGenerator.getSeed() ^ 0x88fe10c8));
                // The method is found by name with an (ActivityTransitionRequest, PendingIntent)
                // signature. Anything it throws reaches this code wrapped in
                // InvocationTargetException and is therefore handled by the Throwable branch
                // rather than the SecurityException branch.
                Object result = b_2.class.getMethod(methodName, ActivityTransitionRequest.class, PendingIntent.class)
                        .invoke(client, targetReq, pendingIntent);
                // When the call returns something other than a Task, no listeners are attached.
                // active keeps its previous value and the receiver stays registered.
                if (!(result instanceof Task)) {
                    return;
                }
                Task task = (Task) result;
                // The listeners run asynchronously after the method returns, so active reflects
                // the outcome only once the task completes.
                task.addOnSuccessListener(new OnSuccessListener<Void>() {
                    public static int guardValue = 2;
                    public static int guardBase = 1;
                    public static int guardModulus = 2;
                    public static int guardExpected;

                    @Override
                    public void onSuccess(Void result) {
                        active = true;
                        String tag = StringDecoder.decode("",
                                (char) (RandomSource.nextInt() ^ 0x277abca9),
                                (char) (RandomSource.nextInt() ^ 0x277abce5),
                                (char) (RandomSource.nextInt() ^ 0x277abc81));
                        char first = (char) (SeedGenerator.getSeed() ^ 0x88fe10cd);
                        int key = SeedGenerator.getSeed();
                        int value = guardValue;
                        if ((guardBase + value) * value % guardModulus != guardExpected) {
                            guardValue = 76;
                            guardExpected = guardResetValue();
                        }
                        LogBridge.i(tag, StringDecoder.decode("", first, (char) (key ^ 0x88fe10c5)));
                    }

                    public static int guardResetValue() {
                        return 55;
                    }
                });
                task.addOnFailureListener(new OnFailureListener() {
                    public static int guardModulus = 2;
                    public static int guardExpected;
                    public static int guardBase = 1;
                    public static int guardValue = 99;

                    public static int guardResetValue() {
                        return 75;
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // A failed registration undoes the receiver registration made above and
                        // marks the manager inactive, so pause and resume become no-ops.
                        context.unregisterReceiver(receiver);
                        active = false;
                        String tag = StringDecoder.decode("",
                                (char) (SeedGenerator.getSeed() ^ 0x88fe103e),
                                (char) (SeedGenerator.getSeed() ^ 0x88fe10c9));
                        char first = (char) (CharKeyProviderD.nextInt() ^ 0xe72c6a6);
                        char second = (char) (SeedGenerator.getSeed() ^ 0x88fe10d1);
                        int third = RandomSource.nextInt() ^ 0x277abc84;
                        int value = guardValue;
                        if ((guardBase + value) * value % guardModulus != guardExpected) {
                            guardValue = guardResetValue();
                            guardExpected = guardResetValue();
                        }
                        LogBridge.e(tag, StringDecoder.decode("", first, second, (char) third), e);
                    }
                });
            } catch (SecurityException e1) {
                LogBridge.w(StringDecoder.decode("",
                        (char) (SeedGenerator.getSeed() ^ 0x88fe10a1),
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c6e3),
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c631)),
                        StringDecoder.decode("",
                        (char) (SplitMix64.nextInt() ^ 0x62e21959),
                        (char) (RandomSource.nextInt() ^ 0x277abc8e)) + e1.toString());
                return;
            } catch (Throwable e1) {
                LogBridge.i(StringDecoder.decode("",
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c688),
                        (char) (SplitMix64.nextInt() ^ 0x62e21913)),
                        StringDecoder.decode("",
                        (char) (SeedGenerator.getSeed() ^ 0x88fe1008),
                        (char) (RandomSource.nextInt() ^ 0x277abc8f),
                        (char) (SeedGenerator.getSeed() ^ 0x88fe10c9)) + e1);
                return;
            }
            int reset = guardResetValue();
            if ((guardBase + reset) * reset % guardModulus != 0) {
                guardValue = 79;
                guardExpected = 98;
            }
        } else {
            // With the permission missing, no receiver or request is set up and the manager is
            // marked inactive.
            active = false;
        }
    }

    /**
     * Stops the default receiver.
     */
    private void stopRecognition() {
        // When the permission has been lost, this returns before unregistering anything, so the
        // receiver stays registered.
        if (context == null || !hasActivityPermission(context)) {
            return;
        }
        // Removal is attempted only if a start got far enough to create the pending intent. The
        // removal call uses a freshly built client, and the pending intent is what identifies the
        // subscription to remove.
        if (pendingIntent != null) {
            int apiVersion = LocationConstants.VALUE;
            Object apiKey = b_2.i;
            DelegateHolder api = b_2.i;
            ApiSettings settings = ApiSettings.DEFAULT;
            ib.EmptyOptions options = ib.ClientOptions.NONE;
            b_2 client = new b_2(context, null, api, options, settings);
            try {
                String methodName = StringDecoder.decode("",
                        (char) (SplitMix64.nextInt() ^ 0x62e219a0),
                        (char) (SplitMix64.nextInt() ^ 0x62e2191b));
                // The single-argument method takes only the PendingIntent. A non-Task result means
                // no callbacks are attached and the intent is not cancelled.
                Object result = b_2.class.getMethod(methodName, PendingIntent.class).invoke(client, pendingIntent);
                if (result instanceof Task) {
                    Task task = (Task) result;
                    task.addOnSuccessListener(new OnSuccessListener<Void>() {
                        public static int guardBase = 1;
                        public static int guardValue = 56;
                        public static int guardExpected;
                        public static int guardModulus = 2;

                        @Override
                        public void onSuccess(Void result) {
                            // The intent is cancelled only after removal succeeds, so after a
                            // failed removal it stays valid.
                            pendingIntent.cancel();
                            String tag = StringDecoder.decode("",
                                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c600),
                                    (char) (RandomSource.nextInt() ^ 0x277abc82));
                            char first = (char) (RandomSource.nextInt() ^ 0x277abc45);
                            char second = (char) (SeedGenerator.getSeed() ^ 0x88fe10af);
                            int third = CharKeyProviderD.nextInt() ^ 0xe72c637;
                            int value = guardValue;
                            if ((guardBase + value) * value % guardModulus != guardExpected) {
                                guardValue = guardResetValue();
                                guardExpected = guardResetValue();
                            }
                            LogBridge.i(tag, StringDecoder.decode("", first, second, (char) third));
                        }

                        public static int guardResetValue() {
                            return 75;
                        }

                        public static int guardExpectedValue() {
                            return 0;
                        }
                    });
                    task.addOnFailureListener(new OnFailureListener() {
                        public static int guardModulus = 2;
                        public static int guardBase = 1;

                        public static int guardResetValue() {
                            return 65;
                        }

                        @Override
                        public void onFailure(Exception e) {
                            // A failed removal is only logged. The pending intent is neither
                            // cancelled nor cleared.
                            LogBridge.e(StringDecoder.decode("",
                                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c6b0),
                                    (char) (SeedGenerator.getSeed() ^ 0x88fe1028),
                                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c630)),
                                    StringDecoder.decode("",
                                    (char) (RandomSource.nextInt() ^ 0x277abc5a),
                                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c631)), e);
                            int reset = guardResetValue();
                            if ((guardBase + reset) * reset % guardModulus != 0) {
                                guardBase = 91;
                            }
                        }
                    });
                }
            } catch (SecurityException e1) {
                String tag = StringDecoder.decode("",
                        (char) (SplitMix64.nextInt() ^ 0x62e2190e),
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c630));
                int value = guardValue;
                if ((guardBase + value) * value % guardModulus != guardExpected) {
                    guardValue = 45;
                    guardExpected = guardResetValue();
                }
                LogBridge.w(tag, StringDecoder.decode("",
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c608),
                        (char) (SeedGenerator.getSeed() ^ 0x88fe10c5)) + e1.toString());
            } catch (Throwable e1) {
                LogBridge.i(StringDecoder.decode("",
                        (char) (SplitMix64.nextInt() ^ 0x62e219fe),
                        (char) (SplitMix64.nextInt() ^ 0x62e21914)),
                        StringDecoder.decode("",
                        (char) (SplitMix64.nextInt() ^ 0x62e219dd),
                        (char) (RandomSource.nextInt() ^ 0x277abc8f)) + e1);
            }
        }

        // This runs synchronously, before the removal task completes and whatever its outcome.
        // Nulling the field keeps a second stop from unregistering the same receiver again.
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * Does nothing unless a registration has succeeded and the permission is still granted.
     * Because stopRecognition leaves active set, a later resume is still allowed.
     */
    public void pauseRecognition() {
        if (!active || !hasActivityPermission(context)) {
            return;
        }
        int sum = guardResetValue() + guardBase;
        if (guardResetValue() * sum % guardModulus != guardExpected) {
            guardValue = guardResetValue();
            guardExpected = 68;
        }
        stopRecognition();
    }

    /**
     * Also requires active, so if the first registration never succeeded, resuming does nothing.
     * startRecognition is called directly, with no stop beforehand.
     */
    public void resumeRecognition() {
        if (!active || !hasActivityPermission(context)) {
            return;
        }
        startRecognition();
        int value = guardValue;
        if ((guardBase + value) * value % guardModulus != guardExpectedValue()) {
            guardValue = guardResetValue();
            guardExpected = 0;
        }
    }

    /**
     * Builds twelve transitions, an ENTER and an EXIT for each of six activity types: STILL,
     * WALKING, IN_VEHICLE, ON_BICYCLE, RUNNING and ON_FOOT. The remaining constructor arguments
     * are passed as null.
     */
    private ActivityTransitionRequest buildTransitionRequest() {
        List<ActivityTransition> transitions = new ArrayList<>();
        guardValue = guardResetValue();
        ActivityTransition.zza(ActivityTransition.ACTIVITY_TRANSITION_ENTER);
        transitions.add(new ActivityTransition.Builder().setActivityType(DetectedActivity.STILL).setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER).build());
        ActivityTransition.zza(ActivityTransition.ACTIVITY_TRANSITION_EXIT);
        transitions.add(new ActivityTransition.Builder().setActivityType(DetectedActivity.STILL).setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT).build());
        ActivityTransition.zza(ActivityTransition.ACTIVITY_TRANSITION_ENTER);
        transitions.add(new ActivityTransition.Builder().setActivityType(DetectedActivity.WALKING).setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER).build());
        ActivityTransition.zza(ActivityTransition.ACTIVITY_TRANSITION_EXIT);
        transitions.add(new ActivityTransition.Builder().setActivityType(DetectedActivity.WALKING).setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT).build());
        ActivityTransition.zza(ActivityTransition.ACTIVITY_TRANSITION_ENTER);
        transitions.add(new ActivityTransition.Builder().setActivityType(DetectedActivity.IN_VEHICLE).setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER).build());
        ActivityTransition.zza(ActivityTransition.ACTIVITY_TRANSITION_EXIT);
        transitions.add(new ActivityTransition.Builder().setActivityType(DetectedActivity.IN_VEHICLE).setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT).build());
        ActivityTransition.zza(ActivityTransition.ACTIVITY_TRANSITION_ENTER);
        transitions.add(new ActivityTransition.Builder().setActivityType(DetectedActivity.ON_BICYCLE).setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER).build());
        ActivityTransition.zza(ActivityTransition.ACTIVITY_TRANSITION_EXIT);
        transitions.add(new ActivityTransition.Builder().setActivityType(DetectedActivity.ON_BICYCLE).setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT).build());
        ActivityTransition.zza(ActivityTransition.ACTIVITY_TRANSITION_ENTER);
        transitions.add(new ActivityTransition.Builder().setActivityType(DetectedActivity.RUNNING).setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER).build());
        ActivityTransition.zza(ActivityTransition.ACTIVITY_TRANSITION_EXIT);
        transitions.add(new ActivityTransition.Builder().setActivityType(DetectedActivity.RUNNING).setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT).build());
        ActivityTransition.zza(ActivityTransition.ACTIVITY_TRANSITION_ENTER);
        transitions.add(new ActivityTransition.Builder().setActivityType(DetectedActivity.ON_FOOT).setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER).build());
        ActivityTransition.zza(ActivityTransition.ACTIVITY_TRANSITION_EXIT);
        transitions.add(new ActivityTransition.Builder().setActivityType(DetectedActivity.ON_FOOT).setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT).build());
        return new ActivityTransitionRequest(transitions, null, null, null);
    }

    /**
     * As a non-static inner class, it writes straight into the enclosing manager's cache. Its
     * private constructor means only this manager creates instances.
     */
    public class ActivityRecognitionReceiver extends BroadcastReceiver {
        public static int guardBase = 1;
        public static int guardValue = 77;
        public static int guardModulus = 2;

        private ActivityRecognitionReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            char first = (char) (RandomSource.nextInt() ^ 0x277abcb0);
            int key = CharKeyProviderD.nextInt();
            int reset = guardResetValue();
            if ((guardBase + reset) * reset % guardModulus != 0) {
                guardBase = 38;
            }
            // Broadcasts with any other action are ignored. A matching action without the expected
            // extra is dropped before any parsing.
            if (TextUtils.equals(StringDecoder.decode("", first, (char) (key ^ 0xe72c630)), intent.getAction())) {
                if (!intent.hasExtra("")) {
                    return;
                }
                // The extracted value is cast to ActivityTransitionResult. A null result records
                // nothing.
                ActivityTransitionResult result = (ActivityTransitionResult) com.bumptech.glide.c_2.e(intent,
                        "",
                        ActivityTransitionResult.CREATOR);
                if (result != null) {
                    handleResult(result);
                }
            }
        }

        /**
         * Records one row per event in the order the result lists them. An empty event list adds
         * nothing.
         */
        private void handleResult(ActivityTransitionResult result) {
            for (ActivityTransitionEvent event : result.getTransitionEvents()) {
                recordEvent(event);
            }
        }

        /**
         * Each row is [uptimeMillis, activityType], for example [523400, 7] for a WALKING event.
         * The time is taken when the row is recorded, not from the event, so all events in one
         * broadcast get nearly the same value. Uptime also stops during deep sleep. The ENTER/EXIT
         * kind is not stored, so entering and leaving WALKING produce rows that differ only in
         * time.
         */
        private void recordEvent(ActivityTransitionEvent activity) {
            if (cache == null) {
                return;
            }
            JSONArray array = new JSONArray();
            int value = guardValue;
            if ((guardBase + value) * value % guardModulus != 0) {
                guardValue = guardResetValue();
                guardBase = 70;
            }
            array.put(SystemClock.uptimeMillis());
            array.put(activity.getActivityType());
            cache.put(array);
        }

        public static int guardResetValue() {
            return 88;
        }
    }

    /**
     * Empties the shared array. Rows the receiver adds afterwards go into the same cache object.
     */
    public void clearCache() {
        int value = guardValue;
        if ((guardBase + value) * value % guardModulus != guardExpected) {
            guardValue = guardResetValue();
            guardExpected = guardResetValue();
        }
        cache.clear();
    }

    /**
     * Reads the rows through the cache's getJSONArray.
     */
    public JSONArray getRecordedData() {
        JSONArray data = cache.getJSONArray();
        int value = guardValue;
        if ((guardBase + value) * value % guardModulus != guardExpected) {
            guardValue = guardResetValue();
            guardExpected = guardResetValue();
        }
        return data;
    }

    /**
     * Obtains the PackageManager by invoking a method looked up by reflection on a named class,
     * then checks one permission for this app's own package. It returns true only for
     * PERMISSION_GRANTED. Every failure, including a failed class or method lookup, is rethrown
     * unchecked rather than reported as false.
     */
    public static boolean hasActivityPermission(Context context) {
        try {
            Class<?> contextClass = Class.forName(StringDecoder.decode("",
                    (char) (SeedGenerator.getSeed() ^ 0x88fe10ba),
                    (char) (RandomSource.nextInt() ^ 0x277abc87)));
            Method method = contextClass.getMethod(StringDecoder.decode("",
                    (char) (RandomSource.nextInt() ^ 0x277abcb1),
                    (char) (RandomSource.nextInt() ^ 0x277abc82)));
            PackageManager packageManager;
            try {
                packageManager = (PackageManager) method.invoke(context);
            } catch (InvocationTargetException invocationTargetException) {
                // Rethrowing the cause surfaces the exception the reflected method itself raised
                // instead of the reflection wrapper.
                throw invocationTargetException.getCause();
            }

            String permission;
            // The permission name checked depends on whether the device runs API level 29 (Q) or
            // later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                char first = (char) (SplitMix64.nextInt() ^ 0x62e21950);
                int key = SplitMix64.nextInt();
                int reset = guardResetValue();
                int sum = guardBaseValue() + reset;
                if (guardResetValue() * sum % guardModulus != guardExpected) {
                    guardValue = guardResetValue();
                    guardExpected = guardResetValue();
                }
                permission = StringDecoder.decode("",
                        first, (char) (key ^ 0x62e21987), (char) (CharKeyProviderD.nextInt() ^ 0xe72c631));
            } else {
                permission = StringDecoder.decode("",
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c692),
                        (char) (SplitMix64.nextInt() ^ 0x62e21915));
            }

            return packageManager.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static int guardResetValue() {
        return 63;
    }

    public static int guardBaseValue() {
        return 1;
    }

    public static int guardModulusValue() {
        return 2;
    }

    public static int guardExpectedValue() {
        return 0;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so it never fails and the original throwable, checked or not,
        // propagates unchanged. The RuntimeException return type exists only so callers can write
        // throw rethrow(e) and the compiler treats that line as ending the method.
        throw (T) thrown;
    }
}
