package encoding;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes the fields of one kind of object into a JSON object.
 */
public interface ObjectEncoder {
    void encode(Object value, JSONObject fields) throws JSONException;
}
