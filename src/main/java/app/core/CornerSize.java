package app.core;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds one role, chosen by kind, over holder. Kind 27: an input method's committed content
 * (holder is a MultiHolder of the InputContentInfo). Kind 1: the handler of Dart's calls on
 * flutter/processtext (holder is the DelegateHolder of kind 0, whose primary is the package
 * manager).
 */
public final class CornerSize implements MethodChannel.MethodCallHandler {
    public final Object holder;
    public final int kind;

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
     * [id, text, readOnly] needs an activity to start it from, which this channel has none of.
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
                result.error("error", "Plugin not bound to an Activity", null);
                return;
            }
            default:
                result.notImplemented();
        }
    }
}
