// Stand-in for the device-profiling SDK's closed core (com.tortazo.threatmetrix.rl.TMXProfiling), not served by any registry: runs the tree's modules, collectors and connection code against the profiling server of the config.
package com.tortazo.threatmetrix.rl;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.tortazo.threatmetrix.rl.tmxprofiling.BaseCollector;
import com.tortazo.threatmetrix.rl.tmxprofiling.CollectionContext;
import com.tortazo.threatmetrix.rl.tmxprofiling.ContextHolder;
import com.tortazo.threatmetrix.rl.tmxprofiling.DetectorFactory;
import com.tortazo.threatmetrix.rl.tmxprofiling.DeviceEnv;
import com.tortazo.threatmetrix.rl.tmxprofiling.DeviceInfoCollector;
import com.tortazo.threatmetrix.rl.tmxprofiling.DeviceKeyManager;
import com.tortazo.threatmetrix.rl.tmxprofiling.EmulatedStorageCollector;
import com.tortazo.threatmetrix.rl.tmxprofiling.ErrorReporter;
import com.tortazo.threatmetrix.rl.tmxprofiling.ProfileXmlParser;
import com.tortazo.threatmetrix.rl.tmxprofiling.ProxyResolver;
import com.tortazo.threatmetrix.rl.tmxprofiling.VpnInfoProvider;
import com.tortazo.threatmetrix.rl.tmxprofilingconnections.TMXProfilingConnections;

import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Stand-in for the closed core of the device-profiling SDK. It drives the tree's own parts: init
 * loads the modules through their initializers; profile runs the collectors over the device, sends
 * the parameters to the profiling server of the config through the connections module, and hands
 * the outcome to the end notifier on the profiling thread.
 */
public final class TMXProfiling {
    private static final String TAG = "TMXProfiling";
    private static final TMXProfiling INSTANCE = new TMXProfiling();
    private static final int TIMEOUT_MILLIS = 10000;
    /** The optional modules, looked up by name as the app may ship without some of them. */
    private static final String[] MODULES = {
            "com.tortazo.threatmetrix.rl.TMXDeviceSecurityHealthInitializer",
            "com.tortazo.threatmetrix.rl.TMXAuthenticationInitializer",
            "com.tortazo.threatmetrix.rl.TMXLandaLioInitializer"};

    private final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "TMXProfiling");
        thread.setDaemon(true);
        return thread;
    });
    private final Map<String, Object> modules = new LinkedHashMap<>();
    private volatile TMXConfig config;

    private TMXProfiling() {
    }

    public static TMXProfiling getInstance() {
        return INSTANCE;
    }

    /**
     * Takes the config and loads the modules. Org ID, profiling server and context are required.
     * A module whose initializer fails is left out; profiling goes on without it.
     */
    public synchronized void init(TMXConfig config) {
        if (config == null || config.context == null) {
            throw new IllegalArgumentException("TMXConfig needs a context");
        }
        if (config.orgId == null || config.orgId.trim().isEmpty()) {
            throw new IllegalArgumentException("TMXConfig needs an org ID");
        }
        if (config.fpServer == null || config.fpServer.trim().isEmpty()) {
            throw new IllegalArgumentException("TMXConfig needs a profiling server");
        }
        DeviceEnv.attach(config.context);
        modules.clear();
        for (String name : MODULES) {
            try {
                TMXModuleInitializerInterface module = (TMXModuleInitializerInterface) Class.forName(name)
                        .getDeclaredConstructor().newInstance();
                Pair<String, Object> loaded = module.initialize();
                modules.put(name, loaded.second);
            } catch (Throwable e) {
                Log.w(TAG, name + " not loaded: " + e);
            }
        }
        this.config = config;
    }

    /** The objects of the modules that loaded, by their initializer's class name. */
    public synchronized Map<String, Object> getModules() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(modules));
    }

    /**
     * Starts a profiling request. The notifier gets the result once, from the profiling thread:
     * TMX_NotYet before init, TMX_OK when the server took the profile, else the failure.
     */
    public TMXProfilingHandle profile(TMXProfilingOptions options, TMXEndNotifier notifier) {
        final String sessionId = options == null || options.sessionId == null || options.sessionId.isEmpty()
                ? UUID.randomUUID().toString().replace("-", "") : options.sessionId;
        final List<String> attributes = options == null || options.customAttributes == null
                ? Collections.<String>emptyList() : new ArrayList<>(options.customAttributes);
        final TMXConfig current = config;
        final TMXProfilingConnections[] connections = new TMXProfilingConnections[1];
        final Future<?> job = worker.submit(() -> {
            TMXStatusCode status;
            if (current == null) {
                status = TMXStatusCode.TMX_NotYet;
            } else {
                try {
                    Map<String, String> params = collect(current, sessionId, attributes);
                    String url = serverUrl(current.fpServer);
                    connections[0] = new TMXProfilingConnections(URI.create(url).getHost(), null, null, TIMEOUT_MILLIS);
                    connections[0].resolveHostByName(URI.create(url).getHost());
                    status = send(connections[0], url, params);
                } catch (InterruptedException e) {
                    status = TMXStatusCode.TMX_Interrupted_Error;
                } catch (RuntimeException e) {
                    Log.w(TAG, "profiling failed", e);
                    status = TMXStatusCode.TMX_Internal_Error;
                }
            }
            if (notifier != null) {
                notifier.complete(new TMXProfilingHandle.Result(sessionId, status));
            }
        });
        return new TMXProfilingHandle() {
            @Override
            public String getSessionID() {
                return sessionId;
            }

            @Override
            public void cancel() {
                if (connections[0] != null) {
                    connections[0].cancelProfiling();
                }
                job.cancel(true);
            }

            /** Asks the behaviour module, when it loaded, to send what it collected. */
            @Override
            public void sendLandaLioData() {
                Object behaviour = getModules().get(MODULES[2]);
                if (!(behaviour instanceof Map)) {
                    return;
                }
                for (Object entry : ((Map<?, ?>) behaviour).values()) {
                    try {
                        entry.getClass().getMethod("sendData").invoke(entry);
                        return;
                    } catch (ReflectiveOperationException e) {
                        // not the bridge object itself
                    }
                }
            }
        };
    }

    /** The parameters of one profile: the request's own, then what the collectors found. */
    static Map<String, String> collect(TMXConfig config, String sessionId, List<String> attributes) throws InterruptedException {
        Context context = config.context;
        ContextHolder holder = new ContextHolder(context);
        Map<String, String> params = new LinkedHashMap<>();
        params.put("org_id", config.orgId);
        params.put("session_id", sessionId);
        for (int i = 0; i < attributes.size(); i++) {
            params.put("aa" + (i + 1), attributes.get(i));
        }

        List<BaseCollector> collectors = Arrays.asList(new EmulatedStorageCollector(TIMEOUT_MILLIS),
                new DrmIdCollector(TIMEOUT_MILLIS, false));
        CollectionContext run = new CollectionContext(holder);
        for (BaseCollector collector : collectors) {
            if (Thread.currentThread().isInterrupted()) {
                throw new InterruptedException();
            }
            collector.collect(run, params);
            collector.populate(params);
        }

        params.put("cpu", String.valueOf(DeviceInfoCollector.getCpuCount()));
        params.put("lang", DeviceInfoCollector.getLocaleString());
        params.put("uptime", String.valueOf(DeviceInfoCollector.getUptimeSeconds()));
        params.put("screen_on", String.valueOf(DeviceInfoCollector.isScreenOn(holder)));
        params.put("install_time", String.valueOf(DeviceInfoCollector.getSharedPreferenceSize(holder)));
        params.put("app", DeviceInfoCollector.getDeviceProfileString(holder));
        params.put("key", String.valueOf(DeviceKeyManager.isAvailable(context)));
        VpnInfoProvider vpn = DetectorFactory.getInstance().getDetector();
        if (vpn != null) {
            vpn.fetchVPNInfo(context);
            params.put("vpn", String.valueOf(vpn.isConnected()));
        }
        String proxy = ProxyResolver.getSystemProxyAddress(holder);
        if (proxy != null) {
            params.put("proxy", proxy);
        }
        List<String> errors = ErrorReporter.drain();
        if (!errors.isEmpty()) {
            params.put("errors", String.valueOf(errors.size()));
        }
        return params;
    }

    /** A server given as a host name is reached over https. */
    static String serverUrl(String server) {
        String trimmed = server.trim();
        return trimmed.contains("://") ? trimmed : "https://" + trimmed;
    }

    /**
     * Posts the parameters form-encoded and maps the connection's outcome to a status; the server's
     * answer is read by the profiling module's parser.
     */
    static TMXStatusCode send(TMXProfilingConnectionsInterface connections, String url, Map<String, String> params) {
        StringBuilder body = new StringBuilder();
        try {
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(param.getValue() == null ? "" : param.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        final int[] code = {-1};
        connections.httpProfilingRequest(TMXProfilingConnectionsInterface.HttpMethod.POST, url, headers,
                body.toString().getBytes(), (responseCode, response) -> {
                    code[0] = responseCode.getHttpResponseCode();
                    if (code[0] == 200) {
                        try {
                            new ProfileXmlParser().parseStream(response);
                        } catch (InterruptedIOException e) {
                            code[0] = -1;
                        }
                    }
                });
        return statusFor(code[0]);
    }

    /** HTTP 200, or the connections module's negative failure codes, as a status. */
    static TMXStatusCode statusFor(int code) {
        if (code == 200) {
            return TMXStatusCode.TMX_OK;
        }
        switch (code) {
            case -3:
                return TMXStatusCode.TMX_HostNotFound_Error;
            case -4:
                return TMXStatusCode.TMX_NetworkTimeout_Error;
            case -6:
                return TMXStatusCode.TMX_Certificate_Mismatch;
            case -5:
            case -7:
            case -8:
            case -9:
            case -10:
            case -12:
            case -13:
            case -14:
            case -15:
                return TMXStatusCode.TMX_HostVerification_Error;
            default:
                return TMXStatusCode.TMX_Connection_Error;
        }
    }
}
