package qrcode;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

/**
 * Answers Dart's QR code call: {"success": true, "result": the image bytes}, or
 * {"success": false, "errorCode", "errorMessage"} when the code could not be made.
 */
public final class QrCodeResult {
    public final MethodChannel.Result channelResult;
    public final HashMap<String, Object> response = new HashMap<>();

    public QrCodeResult(MethodChannel.Result channelResult) {
        this.channelResult = channelResult;
    }

    public void success(byte[] qrCode) {
        response.put("success", Boolean.TRUE);
        response.put("result", qrCode);
        channelResult.success(response);
    }

    public void fail(Exception error) {
        response.put("success", Boolean.FALSE);
        response.put("errorCode", "-1");
        response.put("errorMessage", error.getMessage());
        channelResult.success(response);
    }
}
