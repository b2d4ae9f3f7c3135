package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

import com.tortazo.threatmetrix.rl.TMXProfilingConnectionsInterface;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The connections module: profiling requests over PinnedHttpsClient, raw socket requests over
 * SocketPool and host look-ups through DnsLookupTask.
 */
public class TMXProfilingConnections implements TMXProfilingConnectionsInterface {

    /**
     * The profiling server's host. Certificate pinning applies to this host only (see
     * PinnedHttpsClient.validateChain); empty pins every host.
     */
    public static String s0073sssss = "";

    private final ExecutorService lookups = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "TMXDnsLookup");
        thread.setDaemon(true);
        return thread;
    });
    private final byte[][] certificateHashes;
    private final byte[][] publicKeyHashes;
    private final int timeoutMillis;
    private PinnedHttpsClient activeClient;

    /**
     * @param certificateHashes hex digests of the accepted server certificates, or null
     * @param publicKeyHashes   hex digests of the accepted server public keys, or null
     */
    public TMXProfilingConnections(String host, java.util.List<String> certificateHashes, java.util.List<String> publicKeyHashes, int timeoutMillis) {
        s0073sssss = host == null ? "" : host;
        this.certificateHashes = HexDigestUtils.hexListToBytes(certificateHashes);
        this.publicKeyHashes = HexDigestUtils.hexListToBytes(publicKeyHashes);
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public void httpProfilingRequest(HttpMethod method, String url, Map<String, String> headers, byte[] body, TMXCallback callback) {
        PinnedHttpsClient client = new PinnedHttpsClient(certificateHashes, publicKeyHashes, timeoutMillis);
        synchronized (this) {
            activeClient = client;
        }
        if (headers != null) {
            client.addHeaders(headers);
        }
        int code = method == HttpMethod.POST ? client.post(url, body) : client.get(url);
        InputStream response = null;
        if (code == 200) {
            try {
                response = client.getResponseStream();
            } catch (IOException e) {
                LogUtil.logErrorThrowable(LogUtil.tagFor(TMXProfilingConnections.class), url, e);
                client.getResponseCode().setHttpResponseCode(-1);
            }
        }
        try {
            if (callback != null) {
                callback.onComplete(client.getResponseCode(), response);
            }
        } finally {
            client.disconnect();
            synchronized (this) {
                if (activeClient == client) {
                    activeClient = null;
                }
            }
        }
    }

    @Override
    public void socketProfilingRequest(String host, int port, byte[] data, TMXCallback callback) {
        SocketPool.getInstance().sendSocketRequest(host, port, data, false, callback);
    }

    @Override
    public void resolveHostByName(String host) {
        lookups.execute(new DnsLookupTask(host));
    }

    @Override
    public synchronized void cancelProfiling() {
        if (activeClient != null) {
            activeClient.disconnect();
            activeClient = null;
        }
    }
}
