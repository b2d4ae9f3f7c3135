/*
 * Stand-in for io.branch.referral.g_2, an obfuscated class of the app's build (the Branch SDK's
 * Branch instance) that no published jar holds. It reads its key and test mode from the manifest,
 * keeps its preferences (b) and its QR code cache (e), keeps the request metadata set with B, and
 * sends requests one at a time to the server stand-in, answering each on the main thread.
 */
package io.branch.referral;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.session.PreferenceStore;

import debug.DebugConfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public final class g_2 {

    /** The QR codes already made, by their request (without its creation time). */
    public static final class QrCodeCache {
        public final ConcurrentHashMap<JSONObject, byte[]> b = new ConcurrentHashMap<>();

        /** The cached code of a request equal to key, or null. */
        public byte[] get(JSONObject key) {
            for (Map.Entry<JSONObject, byte[]> entry : b.entrySet()) {
                if (entry.getKey().toString().equals(key.toString())) {
                    return entry.getValue();
                }
            }
            return null;
        }
    }

    /**
     * The request queue's controls. Requests are sent as they come here (see handleNewRequest), so
     * no request waits on a lock; releasing one and going on are only logged.
     */
    public static final class RequestQueue {
        /** Releases the lock. */
        public void n(b0_2 lock) {
            m_2.b("unlockProcessWait " + lock);
        }

        /** Goes on with the next request; caller names who asked. */
        public void l(String caller) {
            m_2.b("processNextQueueItem " + caller);
        }
    }

    /** The user agent, once read. */
    public static String q;

    private static g_2 instance;

    public final Context context;
    public final PreferenceStore b;
    public final QrCodeCache e = new QrCodeCache();
    public final JSONObject requestMetadata = new JSONObject();
    public final BranchServer server = new BranchServer();
    /** The device info (DelegateHolder's device role). */
    public final app.core.DelegateHolder c;
    /** The URL skip rules (DelegateHolder kind 21) that stripped URLs are checked against. */
    public final app.core.DelegateHolder urlAnalyser;
    public final RequestQueue g = new RequestQueue();
    private final ExecutorService queue = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    private g_2(Context context) {
        this.context = context;
        this.b = PreferenceStore.get(context);
        this.c = new app.core.DelegateHolder(context, 3);
        this.urlAnalyser = new app.core.DelegateHolder(context, 21);
        Bundle metaData = null;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            metaData = info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            m_2.a(e.getMessage());
        }
        if (metaData == null) {
            metaData = new Bundle();
        }
        DebugConfig.testMode = metaData.getBoolean("io.branch.sdk.TestMode", false);
        String key = DebugConfig.testMode ? metaData.getString("io.branch.sdk.BranchKey.test") : metaData.getString("io.branch.sdk.BranchKey.live");
        String source = DebugConfig.testMode ? "testKey" : "liveKey";
        if (key == null) {
            key = metaData.getString("io.branch.sdk.BranchKey");
            source = "branchKey";
        }
        if (key != null) {
            b.setString("bnc_branch_key", key);
            b.setString("bnc_branch_key_source", source);
        }
    }

    /** The Branch instance, or null before the SDK started. */
    public static synchronized g_2 m() {
        return instance;
    }

    /** Starts the SDK for the app on first use and gives its instance. */
    public static synchronized g_2 getAutoInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new g_2(context.getApplicationContext());
        }
        return instance;
    }

    /** Sets a metadata value sent with the SDK's requests. */
    public void B(String key, String value) {
        try {
            requestMetadata.putOpt(key, value);
        } catch (JSONException e) {
            m_2.a(e.getMessage());
        }
    }

    /** Sends the request with the key and metadata; its answer comes back on the main thread. */
    public void handleNewRequest(c0_2 request) {
        if (request.g()) {
            return;
        }
        request.i();
        queue.execute(() -> {
            k0 response;
            try {
                JSONObject post = new JSONObject(request.post.toString());
                post.put(s_2.BranchKey.getKey(), b.getString("bnc_branch_key"));
                if (requestMetadata.length() > 0) {
                    post.put("metadata", new JSONObject(requestMetadata.toString()));
                }
                response = server.handle(request.path, post);
            } catch (JSONException e) {
                response = new k0(400, new JSONObject());
            }
            k0 answer = response;
            main.post(() -> {
                if (answer.status == 200) {
                    request.j(answer, this);
                } else {
                    request.f(answer.status, answer.a().optString("error"));
                }
            });
        });
    }
}
