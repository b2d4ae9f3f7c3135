package measurement;

import app.engine.EngineBinding;
import app.engine.EnginePlugin;

import com.google.android.gms.internal.measurement.l1_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;

import java.util.Map;

import tasks.ResultCallback;

/** The analytics plugin: the analytics instance that its calls from Dart go to, set when it attaches. */
public final class AnalyticsPlugin implements EnginePlugin, MethodChannel.MethodCallHandler {

    public FirebaseAnalytics analytics;
    private MethodChannel channel;

    @Override
    public void onAttachedToEngine(EngineBinding binding) {
        analytics = new FirebaseAnalytics(new l1_2());
        channel = new MethodChannel(binding.getBinaryMessenger(), "plugins.flutter.io/firebase_analytics");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(EngineBinding binding) {
        channel.setMethodCallHandler(null);
        channel = null;
    }

    /** The user id and user properties Dart sets run on the Firebase plugins' pool; Dart gets their outcome. */
    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        Map<?, ?> args = (Map<?, ?>) call.arguments;
        ResultCallback callback = new ResultCallback();
        switch (call.method) {
            case "Analytics#setUserProperty":
                FlutterFirebasePlugin.cachedThreadPool.execute(
                        new app.tasks.TaskDispatcher(this, args.get("name"), args.get("value"), callback, 13));
                break;
            case "Analytics#setUserId":
                FlutterFirebasePlugin.cachedThreadPool.execute(
                        new app.bridge2.TaskRunnable(this, args.get("userId"), callback, 4));
                break;
            default:
                result.notImplemented();
                return;
        }
        callback.task.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                result.success(task.getResult());
            } else {
                Exception e = task.getException();
                result.error("firebase_analytics", e != null ? e.getMessage() : "An unknown error occurred", null);
            }
        });
    }
}
