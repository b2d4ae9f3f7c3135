package modules;

import app.diagnostics.Dispatcher;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Provides the in-app messaging service host.
 */
public final class HandlerModule implements MethodChannel.MethodCallHandler {

    public HandlerModule() {
    }

    /**
     * As the handler of the flutter/deferredcomponent channel (app.diagnostics.Dispatcher kind 11):
     * the engine has no deferred component manager (EngineInjector provides none), so install, state
     * and uninstall calls are answered as not implemented, as on a platform without deferred components.
     */
    public HandlerModule(Dispatcher channel) {
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        result.notImplemented();
    }
}
