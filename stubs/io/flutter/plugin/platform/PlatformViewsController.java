/*
 * Stand-in for the Flutter engine's PlatformViewsController (io.flutter.plugin.platform): keeps the
 * registered factories and, as the engine's flutter/platform_views channel, decodes Dart's requests
 * (create, dispose, resize, offset, touch, setDirection, clearFocus, synchronizeToNativeViewHierarchy)
 * for the engine's platform views delegate, which makes and handles the views.
 */
package io.flutter.plugin.platform;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.PlatformViewCreation;
import app.core.PlatformViewRequest;
import app.core.PlatformViewTouch;
import firebase.bridge.ResultForwarder;
import io.flutter.plugin.common.MethodChannel;
import messaging.BinaryMessenger2;

import org.json.JSONException;

public class PlatformViewsController {
    private final Map<String, PlatformViewFactory> factories = new HashMap<>();
    private final PlatformViewRegistry registry = (viewTypeId, factory) -> {
        if (factories.containsKey(viewTypeId)) {
            return false;
        }
        factories.put(viewTypeId, factory);
        return true;
    };

    public PlatformViewRegistry getRegistry() {
        return registry;
    }

    /** Answers Dart's platform view requests through the delegate; a refused request answers "error". */
    public void attach(BinaryMessenger2 messenger, k_2 delegate) {
        new MethodChannel(messenger, "flutter/platform_views").setMethodCallHandler((call, result) -> {
            try {
                switch (call.method) {
                    case "create": {
                        // Hybrid views sit in a platform view layer; the others are drawn into a texture.
                        Map<String, Object> args = call.arguments();
                        boolean hybrid = Boolean.TRUE.equals(args.get("hybrid"));
                        PlatformViewCreation request = new PlatformViewCreation((int) args.get("id"), (String) args.get("viewType"),
                                hybrid ? 0 : (double) args.get("width"), hybrid ? 0 : (double) args.get("height"),
                                (byte[]) args.get("params"));
                        if (hybrid) {
                            delegate.K(request);
                            result.success(null);
                        } else {
                            result.success(delegate.u(request));
                        }
                        return;
                    }
                    case "dispose":
                        delegate.O(call.argument("id"));
                        break;
                    case "resize":
                        delegate.I(new PlatformViewRequest(call.argument("id"), call.argument("width"), call.argument("height")),
                                new ResultForwarder(result, 0));
                        return;
                    case "offset":
                        delegate.y(call.argument("id"), call.argument("top"), call.argument("left"));
                        break;
                    case "touch": {
                        // [id, downTime, eventTime, action, pointerCount, properties, coords, ...]; a
                        // pointer's coords hold x and y at 7 and 8.
                        List<?> args = call.arguments();
                        List<?> coords = (List<?>) ((List<?>) args.get(6)).get(0);
                        delegate.p(new PlatformViewTouch((int) args.get(0), (int) args.get(3),
                                ((Number) coords.get(7)).floatValue(), ((Number) coords.get(8)).floatValue()));
                        break;
                    }
                    case "setDirection":
                        delegate.i(call.argument("id"), call.argument("direction"));
                        break;
                    case "clearFocus":
                        delegate.E(call.arguments());
                        break;
                    case "synchronizeToNativeViewHierarchy":
                        delegate.g(call.arguments());
                        break;
                    default:
                        result.notImplemented();
                        return;
                }
                result.success(null);
            } catch (IllegalStateException | JSONException e) {
                result.error("error", e.getMessage(), null);
            }
        });
    }

    /** The factory registered for the view type, or null. */
    public PlatformViewFactory getFactory(String viewTypeId) {
        return factories.get(viewTypeId);
    }
}
