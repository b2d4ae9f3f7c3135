package relay;

import io.flutter.plugin.common.MethodChannel;

/** Relays a value computed elsewhere to a method call's result. */
public final class ResultRelay {
    public final MethodChannel.Result result;

    public ResultRelay(MethodChannel.Result result) {
        this.result = result;
    }
}
