package com.solretix.crypto;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import bg.ErrorDetail;
import cardinal.CardinalSetupException;
import cardinal.CardinalSetupResult;
import cardinalsdk.CardinalInitListener;
import h9.CardinalConfig;
import validation.CardinalActionCode;
import validation.CardinalValidationResult;

/**
 * The SDK core: its configuration (f), the server JWT of the last successful init (d), the
 * session with the 3-D Secure service (e) and the errors reported (c). l is the session state.
 */
public final class aj_2 {
    public static volatile wk_2 l = wk_2.New;
    public static final EventLogger m = EventLogger.getInstance();
    // Counters of the obfuscated control flow (p even, q odd).
    public static int p;
    public static int q = 1;
    /** The session's timeout, once started. */
    public static w0_2 j;

    /** Where the SDK's network calls run. */
    public static final ExecutorService io = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "cardinal-io");
        thread.setDaemon(true);
        return thread;
    });
    private static final Handler main = new Handler(Looper.getMainLooper());

    public Context context;
    public volatile String d;
    public final SdkSession e = new SdkSession();
    public CardinalConfig f = new CardinalConfig();
    public final List<ErrorDetail> errors = new ArrayList<>();

    /** The session's timeout. */
    public static w0_2 l() {
        return j;
    }

    /** Records an error of the session. */
    public void c(ErrorDetail error) {
        synchronized (errors) {
            errors.add(error);
        }
    }

    /** Takes the configuration, fills in the SDK app key when empty, and checks the device. */
    public void configure(Context context, CardinalConfig config) {
        this.context = context.getApplicationContext();
        if (config.appKey == null || config.appKey.isEmpty()) {
            config.appKey = DeviceData.sdkAppId(this.context);
        }
        this.f = config;
        xs.a().a = lt.check();
        l = wk_2.Configure;
        m.logPair("CardinalConfigure", "Configured for " + config.environment);
    }

    /**
     * Opens a session with the service for the server JWT, in the background. The listener hears
     * onSetupCompleted with the consumer session ID, or onValidated with an error.
     */
    public void init(String serverJwt, CardinalInitListener listener) {
        if (!nn_2.a(l, wk_2.Init)) {
            fail(listener, new ErrorDetail(10704));
            return;
        }
        if (serverJwt == null || serverJwt.trim().isEmpty()) {
            fail(listener, new ErrorDetail(10701));
            return;
        }
        try {
            new SignedJwt(serverJwt);
        } catch (JSONException malformed) {
            fail(listener, new ErrorDetail(10705, 1, "The server JWT is malformed: " + malformed.getMessage()));
            return;
        }
        String base = vj_2.a(f);
        if (base == null) {
            fail(listener, new ErrorDetail(10703, 1, "No service URL is set for " + f.environment));
            return;
        }
        Context appContext = context;
        CardinalConfig config = f;
        io.execute(() -> {
            try {
                JSONObject body = new JSONObject()
                        .put("jwt", serverJwt)
                        .put("deviceData", DeviceData.collect(appContext, config.appKey));
                String sessionId = ServiceCall.post(base + "/v1/init", body, null, config.timeout).getString("consumerSessionId");
                main.post(() -> {
                    d = serverJwt;
                    e.set(sessionId);
                    l = wk_2.Init;
                    m.log("CardinalInit", "Init completed", sessionId);
                    listener.onSetupCompleted(sessionId);
                });
            } catch (ServiceCall.Refused refused) {
                main.post(() -> fail(listener, new ErrorDetail(10702, 1, refused.getMessage())));
            } catch (Exception failure) {
                main.post(() -> fail(listener, new ErrorDetail(10703, 1, failure.getMessage())));
            }
        });
    }

    /**
     * Registers this device's data with the service under referenceId (a new one when null) and
     * waits for the answer.
     */
    public CardinalSetupResult setup(String referenceId) throws CardinalSetupException {
        if (l == wk_2.New) {
            throw new CardinalSetupException("The SDK is not configured");
        }
        String base = vj_2.a(f);
        if (base == null) {
            throw new CardinalSetupException("No service URL is set for " + f.environment);
        }
        String reference = referenceId != null ? referenceId : java.util.UUID.randomUUID().toString();
        Context appContext = context;
        CardinalConfig config = f;
        try {
            String value = io.submit(() -> {
                JSONObject body = new JSONObject()
                        .put("referenceId", reference)
                        .put("deviceData", DeviceData.collect(appContext, config.appKey));
                return ServiceCall.post(base + "/v1/setup", body, null, config.timeout).getString("referenceId");
            }).get();
            m.log("CardinalSetup", "Setup completed", value);
            return new CardinalSetupResult(value);
        } catch (InterruptedException interrupted) {
            Thread.currentThread().interrupt();
            throw new CardinalSetupException("Setup was interrupted", interrupted);
        } catch (java.util.concurrent.ExecutionException failure) {
            throw new CardinalSetupException("Setup failed: " + failure.getCause().getMessage(), failure.getCause());
        }
    }

    private void fail(CardinalInitListener listener, ErrorDetail error) {
        c(error);
        m.logEvent(error, e.a());
        listener.onValidated(new CardinalValidationResult(CardinalActionCode.ERROR, error.code, error.getDescription()), null);
    }
}
