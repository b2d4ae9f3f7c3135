/*
 * Stand-in for the Flutter engine (io.flutter.embedding.engine.FlutterEngine). It wires the
 * engine's native end (FlutterJNI, itself a stand-in) to the project's messenger, and keeps the
 * plugins: each added plugin is attached to the engine, and to the activity while one is attached,
 * as the engine's plugin registry does. The process-text handler hears the activity as they do.
 */
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.LinkedHashMap;
import java.util.Map;

import app.activity.ActivityListener;
import app.binding.TokenCache;
import app.diagnostics.Dispatcher;
import app.engine.EngineBinding;
import app.engine.EnginePlugin;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.renderer.FlutterRenderer;
import io.flutter.plugin.platform.PlatformViewsController;
import messaging.MessageDispatcher;

public class FlutterEngine {
    private final FlutterJNI flutterJNI = new FlutterJNI();
    private final MessageDispatcher messenger = new MessageDispatcher(flutterJNI);
    private final DartExecutor dartExecutor = new DartExecutor(messenger);
    /** The flutter/deferredcomponent system channel, registered as the engine starts (as Flutter's engine does). */
    private final Dispatcher deferredComponentChannel = new Dispatcher(messenger);
    /** The engine's renderer: the texture registry that plugins get through their binding. */
    private final FlutterRenderer renderer = new FlutterRenderer();
    private final EngineBinding binding;
    private final Map<Class<?>, EnginePlugin> plugins = new LinkedHashMap<>();
    private final Plugins registry = new Plugins();
    private TokenCache activityBinding;
    private final PlatformViewsController platformViewsController = new PlatformViewsController();
    /** The engine's flutter/processtext and flutter/textinput channels, as Flutter's engine registers them. */
    public final app.core.DelegateHolder processTextChannel;
    public final app.core.DelegateHolder textInputChannel;
    /** The platform views delegate (kind 6) over the two platform views controllers. */
    public final app.core.DelegateHolder platformViewsDelegate;

    /** The engine's plugin registry. */
    public final class Plugins {
        public void add(EnginePlugin plugin) {
            if (plugins.containsKey(plugin.getClass())) {
                return;
            }
            plugins.put(plugin.getClass(), plugin);
            plugin.onAttachedToEngine(binding);
            if (activityBinding != null && plugin instanceof ActivityListener) {
                ((ActivityListener) plugin).onAttachedToActivity(activityBinding);
            }
        }

        public boolean has(Class<? extends EnginePlugin> pluginClass) {
            return plugins.containsKey(pluginClass);
        }

        public EnginePlugin get(Class<? extends EnginePlugin> pluginClass) {
            return plugins.get(pluginClass);
        }
    }

    public FlutterEngine(Context context) {
        flutterJNI.setPlatformMessageHandler(messenger);
        // Plugins reach the messenger through its wrapper, as through the engine's default binary messenger.
        binding = new EngineBinding(context.getApplicationContext(), new app.wrapper.MultiTypeHolder(messenger, 0), renderer);
        processTextChannel = new app.core.DelegateHolder(messenger, context.getPackageManager());
        textInputChannel = new app.core.DelegateHolder(messenger);
        platformViewsDelegate = new app.core.DelegateHolder(6,
                new io.flutter.plugin.platform.p_2(context, platformViewsController),
                new io.flutter.plugin.platform.q_2(context, platformViewsController));
        platformViewsController.attach(messenger, platformViewsDelegate);
    }

    public PlatformViewsController getPlatformViewsController() {
        return platformViewsController;
    }

    public FlutterJNI getFlutterJNI() {
        return flutterJNI;
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public Plugins getPlugins() {
        return registry;
    }

    public void attachToActivity(Activity activity) {
        if (activityBinding != null) {
            detachFromActivity();
        }
        activityBinding = new TokenCache(activity);
        ((ActivityListener) processTextChannel.secondary).onAttachedToActivity(activityBinding);
        for (EnginePlugin plugin : plugins.values()) {
            if (plugin instanceof ActivityListener) {
                ((ActivityListener) plugin).onAttachedToActivity(activityBinding);
            }
        }
    }

    /** Hands the attached activity's result to its binding's listeners; true when one took it. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return activityBinding != null && activityBinding.onActivityResult(requestCode, resultCode, data);
    }

    public void detachFromActivity() {
        ((ActivityListener) processTextChannel.secondary).onDetachedFromActivity();
        for (EnginePlugin plugin : plugins.values()) {
            if (plugin instanceof ActivityListener) {
                ((ActivityListener) plugin).onDetachedFromActivity();
            }
        }
        activityBinding = null;
    }

    /** Detaches every plugin; the engine is not used after this. */
    public void destroy() {
        if (activityBinding != null) {
            detachFromActivity();
        }
        for (EnginePlugin plugin : plugins.values()) {
            plugin.onDetachedFromEngine(binding);
        }
        plugins.clear();
    }
}
