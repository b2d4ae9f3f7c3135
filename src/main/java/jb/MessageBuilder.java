package jb;

import java.util.Collections;

import app.core.CardinalBridge;
import cardinalsdk.CardinalInitListener;
import intl.costco.com.mobile.MainActivity;
import io.flutter.plugin.common.MethodChannel;
import validation.CardinalValidationResult;

/**
 * Hears how the SDK's init went and tells Dart on the channel: cardinalInitSuccess with the
 * consumer session ID, or cardinalInitFailure with the result.
 */
public final class MessageBuilder implements CardinalInitListener {
    private final CardinalBridge bridge;
    private final MethodChannel channel;

    /** The activity is the bridge's; channel is the one Dart listens on. */
    public MessageBuilder(CardinalBridge bridge, MainActivity activity, MethodChannel channel) {
        this.bridge = bridge;
        this.channel = channel;
    }

    @Override
    public void onSetupCompleted(String consumerSessionId) {
        bridge.send(channel, "cardinalInitSuccess", Collections.singletonMap("consumerSessionId", consumerSessionId));
    }

    @Override
    public void onValidated(CardinalValidationResult result, String serverJwt) {
        bridge.send(channel, "cardinalInitFailure", bridge.arguments(result, serverJwt));
    }
}
