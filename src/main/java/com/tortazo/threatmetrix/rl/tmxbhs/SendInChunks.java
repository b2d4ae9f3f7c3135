package com.tortazo.threatmetrix.rl.tmxbhs;

import com.landalio.rl.android.ILandaLioChunkConnector;
import com.tortazo.threatmetrix.rl.TMXProfilingConnectionsInterface;
import com.tortazo.threatmetrix.rl.tmxprofilingconnections.LogUtil;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

/**
 * Sends each chunk of behaviour data the collector hands over to the profiling server, one POST
 * per JSON value, through the connections module.
 */
public final class SendInChunks implements ILandaLioChunkConnector {
    private static final String TAG = LogUtil.tagFor(SendInChunks.class);
    private final SessionSettings settings;

    public SendInChunks(SessionSettings settings) {
        this.settings = settings;
    }

    @Override
    public void sendData(Map<String, String> data) {
        for (Map.Entry<String, String> chunk : data.entrySet()) {
            settings.connections.httpProfilingRequest(TMXProfilingConnectionsInterface.HttpMethod.POST, settings.chunkUrl,
                    Collections.singletonMap("Content-Type", "application/json"),
                    chunk.getValue().getBytes(StandardCharsets.UTF_8),
                    (responseCode, response) -> LogUtil.Logger.debug(TAG, chunk.getKey() + " sent: " + responseCode.getHttpResponseCode()));
        }
    }
}
