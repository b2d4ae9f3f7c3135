package crashlytics;

import android.os.Handler;
import android.os.Looper;

import app.engine.EngineBinding;
import app.engine.EnginePlugin;

import appcore.AppHandle;

import crashreport.CrashReporter;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;

import java.util.Map;

import tasks.ResultCallback;

/** The crash-reporting plugin's answers to Dart. */
public final class CrashlyticsPlugin implements EnginePlugin, MethodChannel.MethodCallHandler {

    /** The plugin's channel to Dart; null until it is attached. */
    public MethodChannel channel;

    @Override
    public void onAttachedToEngine(EngineBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), "plugins.flutter.io/firebase_crashlytics");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(EngineBinding binding) {
        channel.setMethodCallHandler(null);
        channel = null;
    }

    /** Crashlytics#recordError runs on the Firebase plugins' pool; Dart gets its outcome. */
    @Override
    @SuppressWarnings("unchecked")
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (!"Crashlytics#recordError".equals(call.method)) {
            result.notImplemented();
            return;
        }
        ResultCallback callback = new ResultCallback();
        FlutterFirebasePlugin.cachedThreadPool.execute(new app.tasks.TaskDispatcher(
                this, (Map<String, Object>) call.arguments, new Handler(Looper.getMainLooper()), callback, 16));
        callback.task.addOnCompleteListener(new firebase.bridge.ResultForwarder(result, 2));
    }

    /**
     * A stack frame Dart sent (file, line, class, method); null when it lacks the line or method.
     */
    public static StackTraceElement toStackTraceElement(java.util.Map<String, Object> element) {
        try {
            String fileName = (String) element.get("file");
            int lineNumber = ((Number) element.get("line")).intValue();
            String className = (String) element.get("class");
            String methodName = (String) element.get("method");
            return new StackTraceElement(className == null ? "" : className, methodName, fileName, lineNumber);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Whether reports are collected for the app: the flag set through the reporter, or the app's
     * default (on) when none was set. A deleted app throws.
     */
    public static boolean isCollectionEnabled(CrashlyticsPlugin plugin, AppHandle app) {
        app.ensureValid();
        Boolean enabled = CrashReporter.getInstance().collectionEnabled;
        return enabled == null || enabled;
    }
}
