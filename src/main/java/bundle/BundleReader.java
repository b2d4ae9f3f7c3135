package bundle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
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

    /** A document of the bundle: its full name (the loader keeps it under the path in the database's documents) and its fields. */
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

    /** The operators of a bundle's field filters, and the same ones as queryGet's filters name them. */
    private static final List<String> OPERATORS = Arrays.asList("EQUAL", "NOT_EQUAL", "LESS_THAN", "LESS_THAN_OR_EQUAL",
            "GREATER_THAN", "GREATER_THAN_OR_EQUAL", "ARRAY_CONTAINS", "ARRAY_CONTAINS_ANY", "IN", "NOT_IN");
    private static final List<String> WHERE_OPERATORS = Arrays.asList("==", "!=", "<", "<=", ">", ">=",
            "array-contains", "array-contains-any", "in", "not-in");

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
            // The parent is a full resource name; the path is taken under the database's documents.
            String parent = bundled.getString("parent").replaceFirst("^.*?/documents/?", "");
            String collection = from.getString("collectionId");
            boolean group = from.optBoolean("allDescendants");
            // Filters as [field, op, value] and orders as [field, descending], as queryGet's parameters give them.
            List<Object> filters = new ArrayList<>();
            if (structured.has("where")) {
                filters(structured.getJSONObject("where"), filters);
            }
            List<Object> orderBy = new ArrayList<>();
            JSONArray orders = structured.optJSONArray("orderBy");
            for (int i = 0; orders != null && i < orders.length(); i++) {
                JSONObject order = orders.getJSONObject(i);
                orderBy.add(Arrays.asList(order.getJSONObject("field").getString("fieldPath"),
                        "DESCENDING".equals(order.optString("direction"))));
            }
            String path = group ? parent : parent.isEmpty() ? collection : parent + "/" + collection;
            NamedQuery.Target target = new NamedQuery.Target(path, group ? collection : null, filters, orderBy,
                    structured.optLong("limit", -1L), null, null);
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

    /** Adds a where clause's field and unary filters (those of a composite one too) to the list. */
    private static void filters(JSONObject where, List<Object> out) throws JSONException {
        if (where.has("compositeFilter")) {
            JSONArray parts = where.getJSONObject("compositeFilter").getJSONArray("filters");
            for (int i = 0; i < parts.length(); i++) {
                filters(parts.getJSONObject(i), out);
            }
        } else if (where.has("fieldFilter")) {
            JSONObject f = where.getJSONObject("fieldFilter");
            out.add(Arrays.asList(f.getJSONObject("field").getString("fieldPath"),
                    WHERE_OPERATORS.get(OPERATORS.indexOf(f.getString("op"))), value(f.getJSONObject("value"))));
        } else {
            JSONObject f = where.getJSONObject("unaryFilter");
            String op = f.getString("op");
            out.add(Arrays.asList(f.getJSONObject("field").getString("fieldPath"), op.startsWith("IS_NOT") ? "!=" : "==",
                    op.endsWith("NAN") ? Double.NaN : null));
        }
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
