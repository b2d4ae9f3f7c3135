package app.queue;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import app.callback.DatabaseInfo;
import app.input.MultiHolder;

import com.google.android.gms.internal.measurement.l4_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the Queue-it server to enqueue the user for an event (POST .../enqueue on the customer's
 * host) and hands the answer to state. A failed call goes to the request's callback, which retries.
 * The system property queueit.server, when set, replaces https://host (a local server).
 */
public final class QueueItLauncher {
    public static final String SDK_VERSION = "android-2.1.4";
    private static final ExecutorService NETWORK = Executors.newCachedThreadPool();

    public final Context context;
    public final String customerId;
    public final String eventOrAliasId;
    public final String layoutName;
    public final String language;
    public final String host;
    public final ImageWriterState state;
    public final AtomicBoolean running = new AtomicBoolean(false);
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int retryCount = 1;

    public QueueItLauncher(Context context, String customerId, String eventOrAliasId, String layoutName, String language, String host, ImageWriterState state) {
        this.context = context;
        this.customerId = customerId;
        this.eventOrAliasId = eventOrAliasId;
        this.layoutName = layoutName;
        this.language = language;
        this.host = host;
        this.state = state;
    }

    public void tryPass() throws InvalidResponseException {
        if (running.getAndSet(true)) {
            throw new InvalidResponseException("Request is already in progress");
        }
        handler.post(new ConnectivityRetryTask(this, 1));
    }

    /** Sends the enqueue request; its answer comes back on the main thread. */
    public void runRequest() {
        String userId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        JsonRequest request = new JsonRequest(userId, l4_2.b, customerId, eventOrAliasId, null, SDK_VERSION, layoutName, language, new MultiHolder(this));
        DatabaseInfo info = new DatabaseInfo(request);
        String server = System.getProperty("queueit.server", "https://" + host);
        String url = server + "/api/mobileapp/queue/" + request.customerId + "/" + request.eventId + "/enqueue";
        JSONObject body = new JSONObject();
        try {
            body.put("userId", userId);
            body.put("userAgent", l4_2.b);
            body.put("sdkVersion", request.version);
            body.put("layoutName", layoutName);
            body.put("language", language);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        NETWORK.execute(() -> {
            int code;
            String answer;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                connection.setRequestProperty("Content-Type", JsonRequest.JSON_MEDIA_TYPE.toString());
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
                code = connection.getResponseCode();
                InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
                answer = in == null ? "" : read(in);
                connection.disconnect();
            } catch (IOException e) {
                handler.post(new ResultCallbackTask(info, String.valueOf(e.getMessage()), 0));
                return;
            }
            if (code < 200 || code >= 300) {
                handler.post(() -> request.callback.handleError(code, answer));
                return;
            }
            JSONObject json;
            try {
                json = new JSONObject(answer);
            } catch (JSONException e) {
                handler.post(new ResultCallbackTask(info, answer, 1));
                return;
            }
            handler.post(() -> state.onEnqueued(JsonRequest.optString(request, json, "QueueUrl"),
                    JsonRequest.optString(request, json, "EventTargetUrl"),
                    JsonRequest.optString(request, json, "RedirectType"),
                    JsonRequest.optString(request, json, "QueueitToken")));
        });
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
