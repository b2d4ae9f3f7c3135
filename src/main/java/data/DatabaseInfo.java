package data;

import android.content.Context;

import io.branch.referral.g_2;
import io.branch.referral.s_2;
import io.branch.referral.v_2;

import java.util.HashMap;

import media.QrCodeRequest;

import org.json.JSONException;
import org.json.JSONObject;

import qrcode.QrCodeResult;

/**
 * A QR code request: its parameters ("data" with the link's data and its creation time,
 * "qr_code_settings") and the listener that hears the code. A code already made for the same
 * parameters (whatever their creation time) is given from the cache without asking the server.
 */
public final class DatabaseInfo {
    public final Object listener;
    public final HashMap<String, Object> params;

    public DatabaseInfo(QrCodeResult listener, HashMap<String, Object> params) {
        this.listener = listener;
        this.params = params;
    }

    public void request(Context context) throws JSONException {
        g_2 branch = g_2.m();
        JSONObject key = new JSONObject(new JSONObject(params).toString());
        key.getJSONObject("data").remove(s_2.CreationTimestamp.getKey());
        byte[] cached = branch.e.get(key);
        if (cached != null) {
            ((QrCodeResult) listener).success(cached);
            return;
        }
        QrCodeRequest request = new QrCodeRequest(v_2.QRCode, new JSONObject(params), context);
        request.callback = this;
        branch.handleNewRequest(request);
    }
}
