package remoteconfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import serialization.Serializer;

/**
 * Stores a ConfigResult as a JSON object; fields without a value are left out.
 */
public final class RemoteConfigSerializer implements Serializer {
    public static final RemoteConfigSerializer INSTANCE = new RemoteConfigSerializer();

    private RemoteConfigSerializer() {
    }

    @Override
    public Object getDefaultValue() {
        return new ConfigResult(null, null, null, null, null);
    }

    @Override
    public Object readFrom(InputStream input) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = input.read(chunk)) != -1) {
            bytes.write(chunk, 0, n);
        }
        try {
            JSONObject json = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            return new ConfigResult(
                    json.has("sessionsEnabled") ? json.getBoolean("sessionsEnabled") : null,
                    json.has("samplingRate") ? json.getDouble("samplingRate") : null,
                    json.has("sessionTimeoutSeconds") ? json.getInt("sessionTimeoutSeconds") : null,
                    json.has("cacheDurationSeconds") ? json.getInt("cacheDurationSeconds") : null,
                    json.has("cacheUpdatedTime") ? json.getLong("cacheUpdatedTime") : null);
        } catch (JSONException e) {
            throw new IOException("Cannot read the stored session configs", e);
        }
    }

    @Override
    public void writeTo(Object value, OutputStream output) throws IOException {
        ConfigResult config = (ConfigResult) value;
        JSONObject json = new JSONObject();
        try {
            json.putOpt("sessionsEnabled", config.sessionsEnabled);
            json.putOpt("samplingRate", config.samplingRate);
            json.putOpt("sessionTimeoutSeconds", config.sessionTimeoutSeconds);
            json.putOpt("cacheDurationSeconds", config.cacheDurationSeconds);
            json.putOpt("cacheUpdatedTime", config.cacheUpdatedTime);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        output.write(json.toString().getBytes(StandardCharsets.UTF_8));
    }
}
