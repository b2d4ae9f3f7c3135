package reply;

import io.flutter.plugin.common.MethodChannel;

/** A method call's result waiting for its text answer. */
public final class PendingReply {
    public final MethodChannel.Result result;

    public PendingReply(MethodChannel.Result result) {
        this.result = result;
    }
}
