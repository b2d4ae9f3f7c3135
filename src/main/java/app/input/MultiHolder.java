/*
 * Holds one untyped value and implements many unrelated callback interfaces, each of which casts
 * that value to the one type it expects. The value's type therefore decides which methods may be
 * called, and a mismatched call fails with ClassCastException. One group of methods keeps an
 * ArrayList of CuePoint ordered by start time, inserting, querying and trimming it around a
 * playback time. Other methods forward to wallet, camera, future, analytics, queue and listener
 * objects, or read pending messages from SharedPreferences. Static helpers turn launch intent
 * extras into a set of command-line switches, convert JSON into plain collections and lazily
 * create a shared instance.
 */
package app.input;

import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.camera2.CaptureRequest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import wallet.WalletClientApi;
import wallet.PaymentCallback;
import wallet.WalletServiceBinder;

import logging.LogEventTask;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.paypal.android.platform.authsdk.authinterface.AuthenticationTokensProvider;

import common.AuthHeadersProvider;
import common.AppContextHolder;

import events.EventLogger;

import lists.ImmutableCueList;
import lists.ImmutableCueListBuilder;
import lists.ImmutableCueLists;
import lists.ListUtil;

import capture.Disposable;
import capture.CaptureState;
import capture.CaptureConfigBuilder;
import capture.CaptureOption;
import capture.CaptureOptionKey;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import lookup.LookupKey;

import util.Clearable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import listeners.ListenerRegistry;

import service.ServiceLogger;
import service.ServiceContext;
import service.ServiceEngine;
import service.AnalyticsSink;

import remote.RemoteMetadata;

import futures.Cancellable;
import futures.ResultFuture;
import futures.KeyedLookup;
import futures.FutureResult;
import futures.FutureKey;

import tracking.TrackingHook;

import release.ReleaseSink;

import tasks.ResultCallback;
import tasks.TaskImpl;

import app.queue.QueueItLauncher;

import camera.CameraSessionEntry;
import camera.CameraSessionManager;

import results.ResultLookup;

import settings.AuthSettings;

import cues.CuePoint;
import checks.Assertions;
import keys.CaptureKeys;

import connection.ConnectionState;
import connection.ListenerAction;

import parcel.ParcelUtils;

import app.analytics.AnalyticsLogger;

import app.queue.ConnectivityRetryTask;
import app.queue.ErrorType;
import app.queue.ImageWriterState;

public final class MultiHolder implements EventLogger, AnalyticsSink, Cancellable, KeyedLookup, TrackingHook, ReleaseSink, AuthHeadersProvider, AuthenticationTokensProvider, Clearable, ResultLookup {
    /**
     * Shared instance from getInstance; it starts with a null value, which getPrefs later fills
     * with the preferences.
     */
    public static MultiHolder instance;
    /**
     * The runtime type is set by whichever constructor or setter is used and must match the
     * methods called later.
     */
    public Object value;

    public MultiHolder(Object obj) {
        this.value = obj;
    }

    // The variant code picks which kind of value this holder starts with.
    public MultiHolder(int i) {
        switch (i) {
            case 5:
                this.value = new LinkedHashSet();
                return;
            case 8:
                this.value = new ArrayList();
                return;
            case 11:
                this.value = new CopyOnWriteArrayList();
                return;
            case 13:
                this.value = CaptureConfigBuilder.create();
                return;
            case 14:
                // Variant 14 nests a second holder, built as variant 15, so its inner value is a
                // TaskImpl.
                this.value = new MultiHolder(15);
                return;
            case 15:
                this.value = new TaskImpl();
                return;
            default:
                // Any unlisted code gets an 8-byte buffer, exactly the size updateDigest needs to
                // encode one long.
                this.value = ByteBuffer.allocate(8);
                return;
        }
    }

    /**
     * Boolean extras count only when set to true, because absent ones default to false. Extras
     * tested with hasExtra count whenever present, so profile-microtasks adds its switch even if
     * its value is false. The port is added only when it is positive, for example 8181 gives
     * --vm-service-port=8181 and 0 adds nothing. enable-impeller, when present, always produces an
     * explicit =true or =false switch.
     */
    public static MultiHolder fromIntentFlags(Intent intent) {
        ArrayList arrayList = new ArrayList();
        if (intent.getBooleanExtra("trace-startup", false)) {
            arrayList.add("--trace-startup");
        }
        if (intent.getBooleanExtra("start-paused", false)) {
            arrayList.add("--start-paused");
        }
        int intExtra = intent.getIntExtra("vm-service-port", 0);
        if (intExtra > 0) {
            arrayList.add("--vm-service-port=" + Integer.toString(intExtra));
        }
        if (intent.getBooleanExtra("disable-service-auth-codes", false)) {
            arrayList.add("--disable-service-auth-codes");
        }
        if (intent.getBooleanExtra("endless-trace-buffer", false)) {
            arrayList.add("--endless-trace-buffer");
        }
        if (intent.getBooleanExtra("use-test-fonts", false)) {
            arrayList.add("--use-test-fonts");
        }
        if (intent.getBooleanExtra("enable-dart-profiling", false)) {
            arrayList.add("--enable-dart-profiling");
        }
        if (intent.getBooleanExtra("profile-startup", false)) {
            arrayList.add("--profile-startup");
        }
        if (intent.getBooleanExtra("enable-software-rendering", false)) {
            arrayList.add("--enable-software-rendering");
        }
        if (intent.getBooleanExtra("skia-deterministic-rendering", false)) {
            arrayList.add("--skia-deterministic-rendering");
        }
        if (intent.getBooleanExtra("trace-skia", false)) {
            arrayList.add("--trace-skia");
        }
        String stringExtra = intent.getStringExtra("trace-skia-allowlist");
        if (stringExtra != null) {
            arrayList.add("--trace-skia-allowlist=" + stringExtra);
        }
        if (intent.getBooleanExtra("trace-systrace", false)) {
            arrayList.add("--trace-systrace");
        }
        if (intent.hasExtra("trace-to-file")) {
            arrayList.add("--trace-to-file=" + intent.getStringExtra("trace-to-file"));
        }
        if (intent.hasExtra("profile-microtasks")) {
            arrayList.add("--profile-microtasks");
        }
        if (intent.hasExtra("enable-impeller")) {
            if (intent.getBooleanExtra("enable-impeller", false)) {
                arrayList.add("--enable-impeller=true");
            } else {
                arrayList.add("--enable-impeller=false");
            }
        }
        if (intent.getBooleanExtra("enable-vulkan-validation", false)) {
            arrayList.add("--enable-vulkan-validation");
        }
        if (intent.getBooleanExtra("dump-skp-on-shader-compilation", false)) {
            arrayList.add("--dump-skp-on-shader-compilation");
        }
        if (intent.getBooleanExtra("cache-sksl", false)) {
            arrayList.add("--cache-sksl");
        }
        if (intent.getBooleanExtra("purge-persistent-cache", false)) {
            arrayList.add("--purge-persistent-cache");
        }
        if (intent.getBooleanExtra("verbose-logging", false)) {
            arrayList.add("--verbose-logging");
        }
        if (intent.hasExtra("dart-flags")) {
            arrayList.add("--dart-flags=" + intent.getStringExtra("dart-flags"));
        }
        MultiHolder multiHolder = new MultiHolder();
        // The switches are kept in a HashSet, so their order is lost; toStringArray returns them
        // in unspecified order.
        multiHolder.value = new HashSet(arrayList);
        return multiHolder;
    }

    /**
     * Created lazily on first call, with a null value.
     */
    public static MultiHolder getInstance() {
        if (instance == null) {
            instance = new MultiHolder();
        }
        return instance;
    }

    /**
     * Recurses into nested arrays and objects, so the result contains only Java lists, maps and
     * leaf values; other elements, including JSONObject.NULL, are added unchanged.
     */
    public static ArrayList jsonArrayToList(JSONArray jSONArray) throws JSONException {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < jSONArray.length(); i++) {
            Object obj = jSONArray.get(i);
            if (obj instanceof JSONArray) {
                obj = jsonArrayToList((JSONArray) obj);
            } else if (obj instanceof JSONObject) {
                obj = jsonObjectToMap((JSONObject) obj);
            }
            arrayList.add(obj);
        }
        return arrayList;
    }

    /**
     * Works like jsonArrayToList, but for objects: each key maps to its converted value, and the
     * two methods recurse into each other for nested structures.
     */
    public static HashMap jsonObjectToMap(JSONObject jSONObject) throws JSONException {
        HashMap hashMap = new HashMap();
        Iterator<String> keys = jSONObject.keys();
        while (keys.hasNext()) {
            String next = keys.next();
            Object obj = jSONObject.get(next);
            if (obj instanceof JSONArray) {
                obj = jsonArrayToList((JSONArray) obj);
            } else if (obj instanceof JSONObject) {
                obj = jsonObjectToMap((JSONObject) obj);
            }
            hashMap.put(next, obj);
        }
        return hashMap;
    }

    @Override
    public final void logEvent(String str, String record, Bundle bundle) {
        ServiceEngine serviceEngine = (ServiceEngine) this.value;
        if (TextUtils.isEmpty(str)) {
            ServiceContext serviceContext = serviceEngine.context;
            if (serviceContext != null) {
                ServiceLogger serviceLogger = serviceContext.logger;
                ServiceContext.checkInitialized(serviceLogger);
                serviceLogger.logger.log(record, "AppId not known when logging event");
            }
            return;
        }
        serviceEngine.executor().execute(new LogEventTask(this, str, record, bundle));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        ResultCallback callback = (ResultCallback) obj2;
        WalletClientApi WalletClientApi = (WalletClientApi) obj;
        PaymentDataRequest paymentDataRequest = (PaymentDataRequest) this.value;
        Bundle A = WalletClientApi.getServiceExtras();
        A.putBoolean("com.google.android.gms.wallet.EXTRA_USING_AUTO_RESOLVABLE_RESULT", true);
        PaymentCallback PaymentCallback = new PaymentCallback(1, callback);
        try {
            WalletServiceBinder walletServiceBinder = (WalletServiceBinder) WalletClientApi.getService();
            android.os.Parcel obtain = Parcel.obtain();
            obtain.writeInterfaceToken(walletServiceBinder.descriptor);
            ParcelUtils.write(obtain, paymentDataRequest);
            ParcelUtils.write(obtain, A);
            obtain.writeStrongBinder(PaymentCallback);
            try {
                // One-way binder call with transaction code 19.
                walletServiceBinder.binder.transact(19, obtain, null, 1);
            } finally {
                obtain.recycle();
            }
        } catch (RemoteException e) {
            Log.e("WalletClientImpl", "RemoteException getting payment data", e);
            Bundle bundle = Bundle.EMPTY;
            PaymentCallback.complete(Status.RESULT_INTERNAL_ERROR, null);
        }
    }

    @Override
    public final void updateDigest(byte[] bArr, Object obj, MessageDigest messageDigest) {
        Long l = (Long) obj;
        messageDigest.update(bArr);
        ByteBuffer byteBuffer = (ByteBuffer) this.value;
        synchronized (byteBuffer) {
            ((Buffer) byteBuffer).position(0);
            messageDigest.update(((ByteBuffer) this.value).putLong(l.longValue()).array());
        }
    }

    @Override
    public final long getAdjustedTimeUs(long j) {
        ArrayList arrayList = (ArrayList) this.value;
        if (arrayList.isEmpty()) {
            return Long.MIN_VALUE;
        }
        if (j < ((CuePoint) arrayList.get(0)).timeUs) {
            return ((CuePoint) arrayList.get(0)).timeUs;
        }
        for (int i = 1; i < arrayList.size(); i++) {
            CuePoint adBreak = (CuePoint) arrayList.get(i);
            long j2 = adBreak.timeUs;
            long j3 = adBreak.timeUs;
            if (j < j2) {
                long j4 = ((CuePoint) arrayList.get(i - 1)).endTimeUs;
                // The previous cue's end is used only if it is set, still ahead of j and earlier
                // than the next cue's start; otherwise the next start wins.
                return (j4 == -9223372036854775807L || j4 <= j || j4 >= j3) ? j3 : j4;
            }
        }
        long j5 = ((CuePoint) ListUtil.getLast(arrayList)).endTimeUs;
        return (j5 == -9223372036854775807L || j >= j5) ? Long.MIN_VALUE : j5;
    }

    @Override
    public final void clear() {
        ((ArrayList) this.value).clear();
    }

    @Override
    public final Object lookup(Object obj) {
        LookupKey key = (LookupKey) obj;
        return Optional.ofNullable(((KeyedLookup) this.value).lookup(key));
    }

    @Override
    public final void release(Throwable th) {
        CameraSessionEntry cameraSessionEntry = (CameraSessionEntry) this.value;
        synchronized (cameraSessionEntry.lock) {
            List list = cameraSessionEntry.pendingCallbacks;
            if (list != null) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    ((Disposable) it.next()).dispose();
                }
                cameraSessionEntry.pendingCallbacks = null;
            }
        }
        cameraSessionEntry.session.close();
        CameraSessionManager cameraSessionManager = cameraSessionEntry.manager;
        cameraSessionManager.removeSession(cameraSessionEntry);
        synchronized (cameraSessionManager.lock) {
            ((LinkedHashSet) cameraSessionManager.sessions).remove(cameraSessionEntry);
        }
    }

    @Override
    public final CaptureState getDefaultState() {
        throw null;
    }

    @Override
    public final void onResult(FutureKey futureKey, FutureResult futureResult) {
        ((ResultFuture) this.value).complete(futureResult);
    }

    @Override
    public final String getAccessToken() {
        return ((AuthSettings) this.value).accessToken;
    }
    @Override
    public final Map getAuthHeaders() {
        return RemoteMetadata.EMPTY_MAP;
    }
    @Override
    public final String getIdToken() {
        return ((AuthSettings) this.value).idToken;
    }
    @Override
    public final Map getResultServiceMetadata() {
        return RemoteMetadata.EMPTY_MAP;
    }

    @Override
    public final boolean insertSorted(CuePoint cuePoint, long j) {
        ArrayList arrayList = (ArrayList) this.value;
        long j2 = cuePoint.timeUs;
        Assertions.checkArgument(j2 != -9223372036854775807L);
        boolean z = false;
        if (j2 <= j) {
            long j3 = cuePoint.endTimeUs;
            if (j3 == -9223372036854775807L || j < j3) {
                z = true;
            }
        }
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            if (j2 >= ((CuePoint) arrayList.get(size)).timeUs) {
                arrayList.add(size + 1, cuePoint);
                return z;
            }
            if (((CuePoint) arrayList.get(size)).timeUs <= j) {
                z = false;
            }
        }
        arrayList.add(0, cuePoint);
        return z;
    }

    @Override
    public final ImmutableCueList getCuesAtTime(long j) {
        // The index counts the cues starting at or before j; 0 means none has started yet.
        int indexForTime = indexForTime(j);
        if (indexForTime == 0) {
            ImmutableCueListBuilder immutableCueListBuilder = ImmutableCueList.BUILDER;
            return ImmutableCueLists.EMPTY;
        }
        CuePoint adBreak = (CuePoint) ((ArrayList) this.value).get(indexForTime - 1);
        long j2 = adBreak.endTimeUs;
        // Only the latest-started cue is considered, and it applies while its end is unset or
        // still after j.
        if (j2 == -9223372036854775807L || j < j2) {
            return adBreak.cue;
        }
        ImmutableCueListBuilder immutableCueListBuilder2 = ImmutableCueList.BUILDER;
        return ImmutableCueLists.EMPTY;
    }

    @Override
    public final long getFloorTimeUs(long j) {
        ArrayList arrayList = (ArrayList) this.value;
        if (!arrayList.isEmpty() && j >= ((CuePoint) arrayList.get(0)).timeUs) {
            for (int i = 1; i < arrayList.size(); i++) {
                long j2 = ((CuePoint) arrayList.get(i)).timeUs;
                if (j == j2) {
                    return j2;
                }
                if (j < j2) {
                    CuePoint adBreak = (CuePoint) arrayList.get(i - 1);
                    long j3 = adBreak.endTimeUs;
                    return (j3 == -9223372036854775807L || j3 > j) ? adBreak.timeUs : j3;
                }
            }
            CuePoint adBreak2 = (CuePoint) ListUtil.getLast(arrayList);
            long j4 = adBreak2.endTimeUs;
            return (j4 == -9223372036854775807L || j < j4) ? adBreak2.timeUs : j4;
        }
        return -9223372036854775807L;
    }

    @Override
    public final void onFailure(FutureKey futureKey, Throwable th) {
        ((ResultFuture) this.value).completeExceptionally(th);
    }

    @Override
    public final void logAdEvent(Bundle bundle) {
        ((AnalyticsLogger) this.value).logEvent("clx", "_ae", bundle);
    }

    // Removes cue points that start before the given time, keeping the last one if it is still active.
    @Override
    public final void discardBefore(long j) {
        ArrayList arrayList = (ArrayList) this.value;
        // With [0,5) and [10,15): j=7 removes the first cue, because it ended at 5; j=3 removes
        // nothing, because it is still active. An end equal to j also keeps the cue.
        int indexForTime = indexForTime(j);
        if (indexForTime == 0) {
            return;
        }
        long j2 = ((CuePoint) arrayList.get(indexForTime - 1)).endTimeUs;
        arrayList.subList(0, j2 == -9223372036854775807L || j2 >= j ? indexForTime - 1 : indexForTime).clear();
    }

    @Override
    public final void onSuccess(Object obj) {
        Void r1 = (Void) obj;
    }
    /**
     * Reads the JSON stored under the message id, converts it to a map, adds the id as "to", and
     * wraps the map under "message". A missing key or malformed JSON returns null.
     */
    public final HashMap getPendingMessage(String str) {
        String string = getPrefs().getString(str, null);
        if (string != null) {
            try {
                HashMap hashMap = new HashMap(1);
                HashMap mapFromJSON = (HashMap) jsonObjectToMap(new JSONObject(string));
                mapFromJSON.put("to", str);
                hashMap.put("message", mapFromJSON);
                return hashMap;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Linear scan that returns the first index whose start is after j, or the size if there is
     * none. Starts [0,10] give 1 for j=9 and 2 for j=10.
     */
    public final int indexForTime(long j) {
        ArrayList arrayList = (ArrayList) this.value;
        for (int i = 0; i < arrayList.size(); i++) {
            if (j < ((CuePoint) arrayList.get(i)).timeUs) {
                return i;
            }
        }
        return arrayList.size();
    }
    /**
     * Loads private-mode preferences on first use, which needs AppContextHolder.context to be set;
     * the value must be null or already SharedPreferences.
     */
    public final SharedPreferences getPrefs() {
        if (((SharedPreferences) this.value) == null) {
            this.value = AppContextHolder.context.getSharedPreferences("io.flutter.plugins.firebase.messaging", 0);
        }
        return (SharedPreferences) this.value;
    }
    // Client errors end the attempt; other errors retry with a doubling delay until the limit.
    public final void handleError(int i, String str) {
        QueueItLauncher queueItLauncher = (QueueItLauncher) this.value;
        AtomicBoolean atomicBoolean = queueItLauncher.running;
        ImageWriterState imageWriterState = queueItLauncher.state;
        Log.v("WaitingRoomProvider", "Error: " + i + ": " + str);
        // Any 4xx status ends the attempt immediately, with no retry, and clears the running flag.
        if (i >= 400 && i < 500) {
            imageWriterState.fail("Error " + str + " (" + i + ")", ErrorType.INVALID_RESPONSE);
            atomicBoolean.set(false);
            return;
        }
        if (queueItLauncher.retryCount < 10) {
            // The delay is retryCount seconds, then the count doubles. Starting from 1, retries
            // wait 1, 2, 4 and 8 seconds, and then 16 reaches the limit. The no-argument Handler
            // needs a Looper on the calling thread.
            new Handler().postDelayed(new ConnectivityRetryTask(queueItLauncher, 0), queueItLauncher.retryCount * 1000);
            queueItLauncher.retryCount *= 2;
            return;
        }
        // The count is reset to 1 before failing, so the next run starts its backoff fresh.
        queueItLauncher.retryCount = 1;
        atomicBoolean.set(false);
        imageWriterState.fail("Error! Queue is unavailable.", ErrorType.Queueit_NotAvailable);
    }

    /**
     * Deletes the message stored under the id and strips "id," from the comma-separated id list;
     * for example, removing 12 from "12,34," leaves "34,". An empty list is left as it is.
     */
    public final void removeNotificationId(String str) {
        getPrefs().edit().remove(str).apply();
        String string = getPrefs().getString("notification_ids", "");
        if (!string.isEmpty()) {
            getPrefs().edit().putString("notification_ids", string.replace(str + ",", "")).apply();
        }
    }

    public final void resetListeners(ConnectionState connectionState) {
        ListenerRegistry listenerRegistry = (ListenerRegistry) this.value;
        // The new state is set before the queued actions run, so they see it. The actions run in
        // queue order, and then the queue and the callback are cleared.
        listenerRegistry.state = connectionState;
        Iterator it = ((LinkedList) listenerRegistry.listeners).iterator();
        while (it.hasNext()) {
            ((ListenerAction) it.next()).run();
        }
        ((LinkedList) listenerRegistry.listeners).clear();
        listenerRegistry.callback = null;
    }

    public final void setCaptureOption(CaptureRequest.Key key, Object obj, CaptureOption captureOption) {
        // The camera2 key is mapped to the builder's own key type before being stored with the
        // given option.
        CaptureOptionKey val = CaptureKeys.fromKey(key);
        ((CaptureConfigBuilder) this.value).setOption(val, captureOption, obj);
    }
    public final String[] toStringArray() {
        HashSet hashSet = (HashSet) this.value;
        return (String[]) hashSet.toArray(new String[hashSet.size()]);
    }

    /**
     * Leaves the value null; fromIntentFlags and getInstance fill or use it afterward.
     */
    public MultiHolder() {}
}
