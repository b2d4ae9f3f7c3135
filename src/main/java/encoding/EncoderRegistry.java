package encoding;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Encoders by the exact class they write; encode turns an object of a registered class into JSON.
 */
public final class EncoderRegistry {
    private final Map<Class<?>, ObjectEncoder> encoders = new HashMap<>();

    public EncoderRegistry register(Class<?> type, ObjectEncoder encoder) {
        this.encoders.put(type, encoder);
        return this;
    }

    public String encode(Object value) throws JSONException {
        ObjectEncoder encoder = this.encoders.get(value.getClass());
        if (encoder == null) {
            throw new JSONException("No encoder for " + value.getClass().getName());
        }
        JSONObject fields = new JSONObject();
        encoder.encode(value, fields);
        return fields.toString();
    }
}
