package app.bridge;

import java.util.List;

import messaging.MessageReply;

/**
 * The reply to a webview client call sent to Dart, picked by kind (4: doUpdateVisitedHistory,
 * 21: onReceivedHttpError, 25: onReceivedClientCertRequest, 26: requestLoading, 28:
 * onReceivedRequestError). A list of more than one element is
 * Dart's error (code, message, details); a shorter one is success; anything else means the
 * channel could not be reached.
 */
public final class ReplyCallback implements MessageReply {

    private final ReplyHandler callback;
    private final int kind;

    public ReplyCallback(ReplyHandler callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    private String channelName() {
        switch (kind) {
            case 4:
                return "dev.flutter.pigeon.webview_flutter_android.WebViewClient.doUpdateVisitedHistory";
            case 21:
                return "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedHttpError";
            case 28:
                return "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestError";
            case 25:
                return "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedClientCertRequest";
            default:
                return "dev.flutter.pigeon.webview_flutter_android.WebViewClient.requestLoading";
        }
    }

    @Override
    public void onReply(Object reply) {
        if (reply instanceof List) {
            List<?> list = (List<?>) reply;
            if (list.size() > 1) {
                callback.onResult(new FlutterError((String) list.get(0), (String) list.get(1), list.get(2)));
            } else {
                callback.onResult(null);
            }
        } else {
            callback.onResult(new FlutterError("channel-error",
                    "Unable to establish connection on channel: '" + channelName() + "'.", ""));
        }
    }
}
