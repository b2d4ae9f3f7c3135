package app.metadata;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A crash session's metadata on disk, one folder per session: the user id (user-data), the custom
 * or internal keys (keys / internal-keys) and the rollout entries (rolloutsState), each as JSON.
 */
public final class MetadataStore {

    private final File root;

    public MetadataStore(File root) {
        this.root = root;
    }

    public File file(String sessionId, String name) {
        return new File(new File(root, sessionId), name);
    }

    public void writeUserId(String sessionId, String userId) {
        try {
            write(file(sessionId, "user-data"), new JSONObject().put("userId", userId).toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void writeKeys(Map<?, ?> keys, String sessionId, boolean internal) {
        write(file(sessionId, internal ? "internal-keys" : "keys"), new JSONObject(keys).toString());
    }

    public void writeEntries(String sessionId, List<?> entries) {
        try {
            write(file(sessionId, "rolloutsState"), new JSONObject().put("rolloutsState", new JSONArray(entries)).toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static void write(File file, String text) {
        file.getParentFile().mkdirs();
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            out.write(text);
        } catch (IOException e) {
            android.util.Log.w("FirebaseCrashlytics", "Error serializing metadata", e);
        }
    }
}
