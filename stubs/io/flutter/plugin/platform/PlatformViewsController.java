/*
 * Stand-in for the Flutter engine's PlatformViewsController (io.flutter.plugin.platform): keeps the
 * registered factories and, when Dart asks on flutter/platform_views, creates ("create" {id,
 * viewType, params?}) or disposes ("dispose" id) the platform views.
 */
package io.flutter.plugin.platform;

import android.content.Context;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.MethodChannel;
import messaging.BinaryMessenger2;

public class PlatformViewsController {
    private final Map<String, PlatformViewFactory> factories = new HashMap<>();
    private final Map<Integer, PlatformView> views = new HashMap<>();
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

    /** Answers Dart's platform view requests, creating the views with the given context. */
    public void attach(Context context, BinaryMessenger2 messenger) {
        new MethodChannel(messenger, "flutter/platform_views").setMethodCallHandler((call, result) -> {
            switch (call.method) {
                case "create": {
                    int id = ((Number) call.argument("id")).intValue();
                    PlatformViewFactory factory = factories.get((String) call.argument("viewType"));
                    if (factory == null) {
                        result.error("error", "No factory for view type " + call.argument("viewType"), null);
                        return;
                    }
                    byte[] params = call.argument("params");
                    Object args = params == null ? null : factory.getCreateArgsCodec().decodeMessage(ByteBuffer.wrap(params));
                    views.put(id, factory.create(context, id, args));
                    result.success(id);
                    return;
                }
                case "dispose": {
                    PlatformView view = views.remove(((Number) call.arguments).intValue());
                    if (view != null) {
                        view.dispose();
                    }
                    result.success(null);
                    return;
                }
                default:
                    result.notImplemented();
            }
        });
    }

    /** The factory registered for the view type, or null. */
    public PlatformViewFactory getFactory(String viewTypeId) {
        return factories.get(viewTypeId);
    }

    public PlatformView getPlatformViewById(int id) {
        return views.get(id);
    }
}
