package bridge;

import io.flutter.plugin.common.MethodChannel;

/** Keeps a method call's result until the reply is ready. */
public final class ReplyHolder {
    public final MethodChannel.Result result;

    public ReplyHolder(MethodChannel.Result result) {
        this.result = result;
    }
}
