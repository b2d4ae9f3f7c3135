package app.branch;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.engine.EngineBinding;
import app.engine.EnginePlugin;
import app.shape.FeatureConfig;

import data.DatabaseInfo;

import intl.costco.com.mobile.MainActivity;

import io.branch.referral.g_2;
import io.branch.referral.s_2;
import io.branch.referral.validators.IntegrationValidator;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import media.screenshot.CallbackRunnable;

import org.json.JSONException;
import org.json.JSONObject;

import qrcode.QrCodeResult;

/**
 * The Branch plugin: starts the Branch SDK and answers Dart's calls on its channel: a QR code for
 * a link's data, request metadata, the SDK's configuration, and the integration validator.
 */
public final class BranchSdkPlugin implements EnginePlugin, MethodChannel.MethodCallHandler {
    public static final String CHANNEL = "flutter_branch_sdk/message";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MethodChannel channel;
    private Context context;

    @Override
    public void onAttachedToEngine(EngineBinding binding) {
        context = binding.getApplicationContext();
        g_2.getAutoInstance(context);
        channel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(EngineBinding binding) {
        channel.setMethodCallHandler(null);
        channel = null;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        switch (call.method) {
            case "getQRCode":
                getQRCode(call, result);
                return;
            case "setRequestMetadata":
                handler.post(new CallbackRunnable(5, call.argument("key"), call.argument("value")));
                result.success(null);
                return;
            case "getConfiguration":
                result.success(FeatureConfig.buildConfigJson().toString());
                return;
            case "validateSDKIntegration": {
                Activity activity = MainActivity.state;
                if (activity == null) {
                    result.error("NoActivity", "The validator needs a running activity", null);
                    return;
                }
                IntegrationValidator.validate(activity, report -> result.success(toMap(report)));
                return;
            }
            default:
                result.notImplemented();
        }
    }

    /** Asks for the QR code of the link data with the code settings Dart gave. */
    private void getQRCode(MethodCall call, MethodChannel.Result result) {
        Map<String, Object> data = call.argument("data");
        Map<String, Object> settings = call.argument("settings");
        QrCodeResult qrResult = new QrCodeResult(result);
        try {
            JSONObject linkData = new JSONObject(data == null ? new HashMap<>() : data);
            linkData.put(s_2.CreationTimestamp.getKey(), System.currentTimeMillis());
            JSONObject codeSettings = new JSONObject();
            if (settings != null) {
                codeSettings.putOpt("width", settings.get("width"));
                codeSettings.putOpt("margin", settings.get("margin"));
                codeSettings.putOpt("code_color", settings.get("codeColor"));
                codeSettings.putOpt("background_color", settings.get("backgroundColor"));
                codeSettings.putOpt("image_format", settings.get("imageFormat"));
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("data", linkData);
            params.put(s_2.QRCodeSettings.getKey(), codeSettings);
            new DatabaseInfo(qrResult, params).request(context);
        } catch (JSONException e) {
            qrResult.fail(e);
        }
    }

    private static HashMap<String, Object> toMap(JSONObject json) {
        HashMap<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, json.opt(key));
        }
        return map;
    }
}
