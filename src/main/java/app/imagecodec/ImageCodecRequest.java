package app.imagecodec;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/** An image compress call from Dart and where its answer goes. */
public final class ImageCodecRequest {
    public final MethodCall call;
    private final MethodChannel.Result result;

    public ImageCodecRequest(MethodCall call, MethodChannel.Result result) {
        this.call = call;
        this.result = result;
    }

    public void reply(Object value) {
        result.success(value);
    }
}
