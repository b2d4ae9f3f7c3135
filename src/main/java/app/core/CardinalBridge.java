package app.core;

import java.util.HashMap;
import java.util.Map;

import intl.costco.com.mobile.MainActivity;
import io.flutter.plugin.common.MethodChannel;
import validation.CardinalValidationResult;

/** Carries the 3-D Secure SDK's outcomes to Dart: as channel arguments, on the activity's UI thread. */
public final class CardinalBridge {
    public final MainActivity activity;

    public CardinalBridge(MainActivity activity) {
        this.activity = activity;
    }

    /** A validation result as Dart reads it: actionCode, errorNumber, message and serverJwt. */
    public Map<String, Object> arguments(CardinalValidationResult result, String serverJwt) {
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("actionCode", result.getActionCode().name());
        arguments.put("errorNumber", result.getErrorNumber());
        arguments.put("message", result.getMessage());
        arguments.put("serverJwt", serverJwt);
        return arguments;
    }

    /** Calls method on Dart's side of channel, from the UI thread. */
    public void send(MethodChannel channel, String method, Object arguments) {
        activity.runOnUiThread(() -> channel.invokeMethod(method, arguments));
    }
}
