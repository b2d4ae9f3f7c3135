/*
 * Stand-in for Branch's API server, which the SDK calls over the network: here it answers the
 * SDK's requests in the app's process. A QR code request gives a base64 PNG drawn from the
 * request's data and its settings (size, colors, margin); a missing key or bad settings are
 * refused with status 400.
 */
package io.branch.referral;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import org.json.JSONException;
import org.json.JSONObject;

public final class BranchServer {
    /** Modules per side of the drawn code. */
    public static final int MODULES = 21;

    public k0 handle(v_2 path, JSONObject post) {
        try {
            if (!post.optString(s_2.BranchKey.getKey()).startsWith("key_")) {
                return error(400, "Invalid or missing Branch key");
            }
            switch (path) {
                case QRCode:
                    return qrCode(post);
                default:
                    return error(404, "Unknown path " + path.getPath());
            }
        } catch (JSONException e) {
            return new k0(500, new JSONObject());
        }
    }

    private static k0 error(int status, String message) throws JSONException {
        return new k0(status, new JSONObject().put("error", message));
    }

    private k0 qrCode(JSONObject post) throws JSONException {
        JSONObject data = post.optJSONObject("data");
        if (data == null) {
            return error(400, "Missing link data");
        }
        JSONObject settings = post.optJSONObject(s_2.QRCodeSettings.getKey());
        if (settings == null) {
            settings = new JSONObject();
        }
        int width = settings.optInt("width", 300);
        int margin = settings.optInt("margin", 1);
        if (width < 300 || width > 2000) {
            return error(400, "QR code width must be between 300 and 2000");
        }
        if (margin < 1 || margin > 20) {
            return error(400, "QR code margin must be between 1 and 20");
        }
        int codeColor;
        int backgroundColor;
        try {
            codeColor = parseColor(settings.optString("code_color", "#000000"));
            backgroundColor = parseColor(settings.optString("background_color", "#FFFFFF"));
        } catch (IllegalArgumentException e) {
            return error(400, e.getMessage());
        }
        byte[] png = draw(data.toString(), width, margin, codeColor, backgroundColor);
        return new k0(200, new JSONObject().put(s_2.QRCodeResponseString.getKey(), Base64.encodeToString(png, Base64.NO_WRAP)));
    }

    private static int parseColor(String hex) {
        if (!hex.matches("#[0-9A-Fa-f]{6}")) {
            throw new IllegalArgumentException("Invalid color " + hex);
        }
        return Integer.parseInt(hex.substring(1), 16);
    }

    /** A square PNG: MODULES x MODULES modules set from the data's digest, within the margin. */
    static byte[] draw(String content, int width, int margin, int codeColor, int backgroundColor) {
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("SHA-256").digest(content.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        int cells = MODULES + 2 * margin;
        int module = Math.max(1, width / cells);
        byte[] raw = new byte[width * (1 + width * 3)];
        int at = 0;
        for (int y = 0; y < width; y++) {
            raw[at++] = 0;
            for (int x = 0; x < width; x++) {
                int cx = x / module - margin;
                int cy = y / module - margin;
                boolean dark = false;
                if (cx >= 0 && cy >= 0 && cx < MODULES && cy < MODULES) {
                    int bit = cy * MODULES + cx;
                    dark = (digest[(bit / 8) % digest.length] >> (bit % 8) & 1) == 1;
                }
                int color = dark ? codeColor : backgroundColor;
                raw[at++] = (byte) (color >> 16);
                raw[at++] = (byte) (color >> 8);
                raw[at++] = (byte) color;
            }
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(width);
            h.writeInt(width);
            h.write(new byte[] {8, 2, 0, 0, 0});
            chunk(out, "IHDR", header.toByteArray());
            Deflater deflater = new Deflater();
            deflater.setInput(raw);
            deflater.finish();
            ByteArrayOutputStream compressed = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            while (!deflater.finished()) {
                compressed.write(buffer, 0, deflater.deflate(buffer));
            }
            deflater.end();
            chunk(out, "IDAT", compressed.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        d.writeInt(data.length);
        d.write(name);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
