/*
 * Handles the server's reply to a QR code request. On success it decodes the Base64 image, caches
 * it under a JSON copy of the request parameters, and returns it through the QrCodeResult's
 * channel with success set to true. On failure it passes an exception to that same listener.
 * callback must be set before any reply arrives, because both paths cast its listener.
 */
package media;

import android.content.Context;
import android.util.Base64;

import data.DatabaseInfo;

import io.branch.referral.c0_2;
import io.branch.referral.g_2;
import io.branch.referral.k0;
import io.branch.referral.s_2;
import io.branch.referral.v_2;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import qrcode.QrCodeResult;

import text.StringBuilders;

public final class QrCodeRequest extends c0_2 {
   public DatabaseInfo callback;

   public QrCodeRequest(v_2 path, JSONObject post, Context context) {
      super(path, post, context);
   }

   @Override public void f(int status, String message) {
      // The HTTP status and the server message both go into the exception text.
      Exception error = new Exception(StringBuilders.concat(status, "Failed server request: ", message));
      ((QrCodeResult) this.callback.listener).fail(error);
   }

   @Override public boolean g() {
      return false;
   }

   @Override public void i() {
      System.currentTimeMillis();
   }

   @Override public void j(k0 response, g_2 branch) {
      DatabaseInfo info = this.callback;
      QrCodeResult qrResult = (QrCodeResult) info.listener;

      try {
         // Flag 0 is Base64.DEFAULT. A missing response key throws JSONException, which the outer
         // catch turns into a failure.
         byte[] qrCode = Base64.decode(response.a().getString(s_2.QRCodeResponseString.getKey()), 0);
         JSONObject cacheKey = new JSONObject((HashMap) info.params);
         g_2 instance = g_2.m();
         ConcurrentHashMap cache;
         if (instance == null) {
            cache = null;
         } else {
            cache = (ConcurrentHashMap) instance.e.b;
         }

         // Clearing before the put leaves at most one cached image at a time.
         if (cache != null) cache.clear();

         try {
            // The creation timestamp is removed from the key so that repeated requests with the
            // same content map to one entry. If "data" is missing, the image is not cached but is
            // still returned.
            cacheKey.getJSONObject("data").remove(s_2.CreationTimestamp.getKey());
            if (cache != null) cache.put(cacheKey, qrCode);
         } catch (JSONException e) {
            e.printStackTrace();
         }

         HashMap responseMap = qrResult.response;
         responseMap.put("success", Boolean.TRUE);
         responseMap.put("result", qrCode);
         qrResult.channelResult.success(responseMap);
      } catch (JSONException e) {
         e.printStackTrace();
         qrResult.fail(e);
      }

   }
}
