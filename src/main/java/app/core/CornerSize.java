package app.core;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import app.activity.ActivityBinding;
import app.activity.ActivityListener;
import app.activity.ActivityResultListener;
import app.binding.TokenCache;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds one role, chosen by kind, over holder. Kind 27: an input method's committed content
 * (holder is a MultiHolder of the InputContentInfo). Kind 1: the handler of Dart's calls on
 * flutter/processtext (holder is the DelegateHolder of kind 0, whose primary is the package
 * manager); it hears the attached activity through the engine's activity binding.
 */
public final class CornerSize implements MethodChannel.MethodCallHandler, ActivityListener, ActivityResultListener {
    public final Object holder;
    public final int kind;
    private TokenCache activityBinding;
    /** Dart's processTextAction calls waiting for their activity's result, by request code. */
    private final Map<Integer, MethodChannel.Result> requests = new HashMap<>();

    public CornerSize(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    /** The activities that process plain text, by class name. */
    private Map<String, ResolveInfo> textActivities() {
        PackageManager packageManager = (PackageManager) ((DelegateHolder) holder).primary;
        Intent intent = new Intent().setAction(Intent.ACTION_PROCESS_TEXT).setType("text/plain");
        List<ResolveInfo> infos = packageManager.queryIntentActivities(intent, 0);
        Map<String, ResolveInfo> activities = new HashMap<>();
        for (ResolveInfo info : infos) {
            activities.put(info.activityInfo.name, info);
        }
        return activities;
    }

    /**
     * queryTextActions answers each text-processing activity's label by its id; processTextAction
     * [id, text, readOnly] starts that activity from the attached one, for a result.
     */
    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        PackageManager packageManager = (PackageManager) ((DelegateHolder) holder).primary;
        switch (call.method) {
            case "ProcessText.queryTextActions": {
                Map<String, String> labels = new HashMap<>();
                for (Map.Entry<String, ResolveInfo> entry : textActivities().entrySet()) {
                    labels.put(entry.getKey(), entry.getValue().loadLabel(packageManager).toString());
                }
                result.success(labels);
                return;
            }
            case "ProcessText.processTextAction": {
                List<?> args = (List<?>) call.arguments;
                if (args == null || args.size() < 2 || !textActivities().containsKey(args.get(0))) {
                    result.error("error", "Text processing activity not found", null);
                    return;
                }
                if (activityBinding == null) {
                    result.error("error", "Plugin not bound to an Activity", null);
                    return;
                }
                ResolveInfo info = textActivities().get(args.get(0));
                int requestCode = result.hashCode() & 0xffff;
                requests.put(requestCode, result);
                Intent intent = new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain")
                        .setClassName(info.activityInfo.packageName, info.activityInfo.name)
                        .putExtra(Intent.EXTRA_PROCESS_TEXT, (String) args.get(1))
                        .putExtra(Intent.EXTRA_PROCESS_TEXT_READONLY, (boolean) args.get(2));
                activityBinding.activity.startActivityForResult(intent, requestCode);
                return;
            }
            default:
                result.notImplemented();
        }
    }

    /** Answers the waiting call with the processed text: null when there is none or it was cancelled. */
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodChannel.Result result = requests.remove(requestCode);
        if (result == null) {
            return false;
        }
        result.success(resultCode == Activity.RESULT_OK && data != null ? data.getStringExtra(Intent.EXTRA_PROCESS_TEXT) : null);
        return true;
    }

    @Override
    public void onAttachedToActivity(ActivityBinding binding) {
        activityBinding = (TokenCache) binding;
        binding.addActivityResultListener(this);
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        onDetachedFromActivity();
    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityBinding binding) {
        onAttachedToActivity(binding);
    }

    @Override
    public void onDetachedFromActivity() {
        activityBinding.removeActivityResultListener(this);
        activityBinding = null;
    }
}
