package com.landalio.rl.android;

import java.util.Map;

/**
 * Receives the behaviour data in chunks: each value of the map is a JSON text.
 */
public interface ILandaLioChunkConnector {

    void sendData(Map<String, String> data);
}
