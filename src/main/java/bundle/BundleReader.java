package bundle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a bundle's elements one at a time: each is a decimal length followed by that many bytes
 * of JSON (metadata, a named query, a document's metadata or a document). bytesRead counts the
 * bytes read so far.
 */
public final class BundleReader {

    /** A document of the bundle: its path (under the database's documents) and its fields. */
    public static final class Document {
        public final String path;
        public final Map<String, Object> fields;

        public Document(String path, Map<String, Object> fields) {
            this.path = path;
            this.fields = fields;
        }
    }

    /** A document's metadata: its path and whether it exists. */
    public static final class DocumentMetadata {
        public final String path;
        public final boolean exists;

        public DocumentMetadata(String path, boolean exists) {
            this.path = path;
            this.exists = exists;
        }
    }

    /** The key of the database that the bundle is loaded into. */
    public final String serializer;
    public final InputStream input;
    public BundleMetadata metadata;
    public long bytesRead;

    public BundleReader(String serializer, InputStream input) {
        this.serializer = serializer;
        this.input = input;
    }

    /** The next element, or null at the end of the bundle. */
    public Object nextElement() throws IOException, JSONException {
        ByteArrayOutputStream digits = new ByteArrayOutputStream();
        int c;
        while ((c = input.read()) != '{') {
            if (c == -1) {
                if (digits.size() == 0) {
                    return null;
                }
                abort("Reached the end of bundle when a length string is expected.");
            }
            digits.write(c);
        }
        String lengthText = digits.toString("UTF-8").trim();
        int length = Integer.parseInt(lengthText);
        byte[] json = new byte[length];
        json[0] = '{';
        int read = 1;
        while (read < length) {
            int n = input.read(json, read, length - read);
            if (n < 0) {
                abort("Reached the end of bundle when more is expected.");
            }
            read += n;
        }
        bytesRead += digits.size() + length;
        return decode(new JSONObject(new String(json, StandardCharsets.UTF_8)));
    }

    /** Ends the read with the error. */
    public void abort(String message) throws IOException {
        input.close();
        throw new IllegalArgumentException("Invalid bundle: " + message);
    }

    private Object decode(JSONObject element) throws IOException, JSONException {
        if (element.has("metadata")) {
            JSONObject m = element.getJSONObject("metadata");
            return new BundleMetadata(m.getString("id"), seconds(m.optJSONObject("createTime")),
                    m.optInt("totalDocuments"), m.optLong("totalBytes"));
        }
        if (element.has("namedQuery")) {
            JSONObject q = element.getJSONObject("namedQuery");
            JSONObject bundled = q.getJSONObject("bundledQuery");
            JSONObject structured = bundled.getJSONObject("structuredQuery");
            JSONObject from = structured.getJSONArray("from").getJSONObject(0);
            String parent = bundled.getString("parent");
            String collection = from.getString("collectionId");
            boolean group = from.optBoolean("allDescendants");
            NamedQuery.Target target = new NamedQuery.Target(group ? parent : parent + "/" + collection,
                    group ? collection : null, new ArrayList<>(), new ArrayList<>(), structured.optLong("limit", -1L),
                    null, null);
            return new NamedQuery(q.getString("name"),
                    new NamedQuery.BundledQuery(target, bundled.optString("limitType", "FIRST")),
                    seconds(q.optJSONObject("readTime")));
        }
        if (element.has("documentMetadata")) {
            JSONObject m = element.getJSONObject("documentMetadata");
            return new DocumentMetadata(m.getString("name"), m.optBoolean("exists"));
        }
        if (element.has("document")) {
            JSONObject d = element.getJSONObject("document");
            JSONObject fields = d.optJSONObject("fields");
            return new Document(d.getString("name"), fields == null ? new LinkedHashMap<>() : fields(fields));
        }
        abort("Cannot decode unknown Bundle element: " + element);
        return null;
    }

    private static long seconds(JSONObject time) {
        return time == null ? 0L : time.optLong("seconds");
    }

    private static Map<String, Object> fields(JSONObject fields) throws JSONException {
        Map<String, Object> map = new LinkedHashMap<>();
        for (java.util.Iterator<String> it = fields.keys(); it.hasNext(); ) {
            String key = it.next();
            map.put(key, value(fields.getJSONObject(key)));
        }
        return map;
    }

    private static Object value(JSONObject v) throws JSONException {
        if (v.has("stringValue")) {
            return v.getString("stringValue");
        }
        if (v.has("integerValue")) {
            return Long.parseLong(v.getString("integerValue"));
        }
        if (v.has("doubleValue")) {
            return v.getDouble("doubleValue");
        }
        if (v.has("booleanValue")) {
            return v.getBoolean("booleanValue");
        }
        if (v.has("mapValue")) {
            JSONObject inner = v.getJSONObject("mapValue").optJSONObject("fields");
            return inner == null ? new LinkedHashMap<>() : fields(inner);
        }
        if (v.has("arrayValue")) {
            JSONArray values = v.getJSONObject("arrayValue").optJSONArray("values");
            List<Object> list = new ArrayList<>();
            for (int i = 0; values != null && i < values.length(); i++) {
                list.add(value(values.getJSONObject(i)));
            }
            return list;
        }
        return null;
    }
}
