/*
 * Stand-in for com.google.android.gms.internal.measurement.b4_2, an obfuscated class of the app's
 * build that no published jar has: the Queue-it SDK's queue listener (what the waiting room tells
 * the app), merged with a static helper of the sign-in library's token response (additional
 * parameters check), and with the Branch SDK's reader of the compiled manifest (i).
 */
package com.google.android.gms.internal.measurement;

import app.queue.ErrorType;

import com.solretix.crypto.jd_2;

import emoji.font.p_2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public abstract class b4_2 {

    /** The queue is disabled: the user goes on with the token given. */
    public abstract void A(jd_2 event);

    /** The user passed the queue. */
    public abstract void B(p_2 event);

    /** The waiting room is about to open. */
    public abstract void C();

    /** The waiting room asked for a new session. */
    public abstract void D();

    /** The user left the waiting room. */
    public abstract void E();

    /** The waiting room's web view was closed. */
    public abstract void F();

    /** The queue could not be run. */
    public abstract void z(String message, ErrorType errorType);

    /**
     * An unmodifiable copy of the extra parameters; one that is also a built-in parameter is
     * refused.
     */
    public static Map<String, String> b(Map<String, String> params, Set<String> builtIn) {
        if (params == null) {
            return Collections.emptyMap();
        }
        LinkedHashMap<String, String> copy = new LinkedHashMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getKey() == null || entry.getValue() == null) {
                throw new NullPointerException("additional parameter keys and values must not be null");
            }
            if (builtIn.contains(entry.getKey())) {
                throw new IllegalArgumentException("Parameter " + entry.getKey() + " is directly supported via the builder");
            }
            copy.put(entry.getKey(), entry.getValue());
        }
        return Collections.unmodifiableMap(copy);
    }

    /**
     * Reads a compiled (binary XML) AndroidManifest.xml: its package, its permissions, its
     * meta-data and the schemes and hosts of its intent filters' data.
     */
    public static org.json.JSONObject i(android.content.Context context, byte[] xml) throws org.json.JSONException {
        java.nio.ByteBuffer buf = java.nio.ByteBuffer.wrap(xml).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        org.json.JSONObject manifest = new org.json.JSONObject();
        org.json.JSONArray permissions = new org.json.JSONArray();
        org.json.JSONObject metaData = new org.json.JSONObject();
        org.json.JSONArray schemes = new org.json.JSONArray();
        org.json.JSONArray hosts = new org.json.JSONArray();
        String[] strings = new String[0];
        int pos = buf.getShort(2) & 0xffff;
        while (pos + 8 <= xml.length) {
            int type = buf.getShort(pos) & 0xffff;
            int headerSize = buf.getShort(pos + 2) & 0xffff;
            int size = buf.getInt(pos + 4);
            if (size <= 0) {
                break;
            }
            if (type == 0x0001) {
                strings = readStrings(buf, pos, headerSize);
            } else if (type == 0x0102) {
                int ext = pos + headerSize;
                String tag = strings[buf.getInt(ext + 4)];
                int attrStart = buf.getShort(ext + 8) & 0xffff;
                int attrSize = buf.getShort(ext + 10) & 0xffff;
                int attrCount = buf.getShort(ext + 12) & 0xffff;
                java.util.HashMap<String, Object> attrs = new java.util.HashMap<>();
                for (int k = 0; k < attrCount; k++) {
                    int a = ext + attrStart + k * attrSize;
                    String name = strings[buf.getInt(a + 4)];
                    int raw = buf.getInt(a + 8);
                    int dataType = buf.get(a + 15) & 0xff;
                    int data = buf.getInt(a + 16);
                    Object value;
                    if (raw != -1) {
                        value = strings[raw];
                    } else if (dataType == 0x03) {
                        value = strings[data];
                    } else if (dataType == 0x12) {
                        value = data != 0;
                    } else {
                        value = data;
                    }
                    attrs.put(name, value);
                }
                switch (tag) {
                    case "manifest":
                        manifest.put("package", attrs.get("package"));
                        break;
                    case "uses-permission":
                        permissions.put(attrs.get("name"));
                        break;
                    case "meta-data":
                        metaData.put(String.valueOf(attrs.get("name")), attrs.get("value"));
                        break;
                    case "data":
                        if (attrs.containsKey("scheme")) {
                            schemes.put(attrs.get("scheme"));
                        }
                        if (attrs.containsKey("host")) {
                            hosts.put(attrs.get("host"));
                        }
                        break;
                    default:
                        break;
                }
            }
            pos += size;
        }
        manifest.put("uses-permission", permissions);
        manifest.put("meta-data", metaData);
        manifest.put("schemes", schemes);
        manifest.put("hosts", hosts);
        return manifest;
    }

    /** The strings of a string pool chunk, UTF-8 or UTF-16. */
    private static String[] readStrings(java.nio.ByteBuffer buf, int pos, int headerSize) {
        int count = buf.getInt(pos + 8);
        boolean utf8 = (buf.getInt(pos + 16) & 0x100) != 0;
        int stringsStart = pos + buf.getInt(pos + 20);
        String[] strings = new String[count];
        for (int n = 0; n < count; n++) {
            int at = stringsStart + buf.getInt(pos + headerSize + n * 4);
            if (utf8) {
                at += (buf.get(at) & 0x80) != 0 ? 2 : 1;
                int length = buf.get(at) & 0xff;
                if ((length & 0x80) != 0) {
                    length = ((length & 0x7f) << 8) | (buf.get(at + 1) & 0xff);
                    at++;
                }
                at++;
                byte[] bytes = new byte[length];
                for (int k = 0; k < length; k++) {
                    bytes[k] = buf.get(at + k);
                }
                strings[n] = new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
            } else {
                int length = buf.getShort(at) & 0xffff;
                if ((length & 0x8000) != 0) {
                    length = ((length & 0x7fff) << 16) | (buf.getShort(at + 2) & 0xffff);
                    at += 2;
                }
                at += 2;
                char[] chars = new char[length];
                for (int k = 0; k < length; k++) {
                    chars[k] = buf.getChar(at + k * 2);
                }
                strings[n] = new String(chars);
            }
        }
        return strings;
    }
}
