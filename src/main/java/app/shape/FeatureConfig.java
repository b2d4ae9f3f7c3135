/*
 * Gathers unrelated helpers behind one class, and each instance is told apart only by the kind
 * passed to its constructor. getValue switches on that kind to read one flag value. The static
 * builders turn settings messages into in-app message and text models and reject incomplete input
 * with IllegalArgumentException. parse maps a settings JSON object to Settings2 and fills in
 * defaults for absent fields. addEdge draws a plain straight edge, which TriangleEdgeTreatment
 * overrides, and isTriangle tells that subclass apart.
 */
package app.shape;

import messages.ButtonSettings;
import messages.SettingsSource;
import messages.TextSettings;

import android.text.TextUtils;

import app.core.ResultWrapper;
import app.dispatch.ReportFlags;
import app.pair.ButtonModel;
import app.pair.InAppMessage;
import app.pair.StringPair;

import com.google.android.gms.internal.measurement.j7_2;
import com.google.android.gms.internal.measurement.l7_2;
import com.google.android.gms.internal.measurement.r9_2;
import com.google.android.gms.internal.measurement.s9;
import com.google.android.gms.internal.measurement.t9_2;

import debug.DebugConfig;
import limits.SessionConfig;

import crypto.Loggable;

import settings.Settings2;
import settings.SettingsParser;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

import builder.MessageBuilder;

import com.google.android.material.shape.ShapePath;

import io.branch.referral.g_2;
import io.branch.referral.m_2;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.List;

import values.ValueProvider;

import org.json.JSONException;
import org.json.JSONObject;

import config.AppInfo;
import config.ConfigSink;
import config.ConfigSource;
import config.FlagRegistry;

public class FeatureConfig implements ValueProvider, Loggable, SettingsParser, MethodCallHandler, ConfigSource, ConfigSink {

    /**
     * Shared instances: each kind selects one branch of getValue, and kinds 19 and 29 have no case
     * of their own, so they fall to the default branch.
     */
    public static final FeatureConfig booleanSource = new FeatureConfig(19);
    public static final FeatureConfig longSource = new FeatureConfig(20);
    public static final FeatureConfig longSourceD = new FeatureConfig(21);
    public static final FeatureConfig longSourceE = new FeatureConfig(22);
    public static final FeatureConfig longSourceF = new FeatureConfig(23);
    public static final FeatureConfig longSourceG = new FeatureConfig(24);
    public static final FeatureConfig longSourceH = new FeatureConfig(25);
    public static final FeatureConfig stringSource = new FeatureConfig(26);
    public static final FeatureConfig intSource = new FeatureConfig(27);
    public static final FeatureConfig stringSourceK = new FeatureConfig(28);
    public static final FeatureConfig intSourceL = new FeatureConfig(29);

    /**
     * Kind read only by getValue; TriangleEdgeTreatment passes 0, which also falls to the default
     * branch.
     */
    public final  int kind;
    /**
     * Straight edge from the path's current point to (length, 0); center and interpolation do not
     * affect the result here.
     */
    public void addEdge(float length, float center, float interpolation, ShapePath shapePath) {
        shapePath.lineTo(length, 0);
    }

    /**
     * True only for TriangleEdgeTreatment, which is final, so no further subclass can answer true.
     */
    public boolean isTriangle() {
        return this instanceof TriangleEdgeTreatment;
    }




    public FeatureConfig(int kind) {
        this.kind=kind;
    }

    public static MessageBuilder createBuilder(SettingsSource settingsSource) {
        MessageBuilder builder = new MessageBuilder(22,false);
        // first is set only for a non-empty action URL; otherwise it keeps whatever the
        // constructor gave it.
        if (!TextUtils.isEmpty(settingsSource.getActionUrl())) {
            String str = settingsSource.getActionUrl();
            if (!TextUtils.isEmpty(str)) {
                builder.first = str;
            }
        }
        return builder;
    }

    /**
     * When buttonSettings equals the default instance, no button is built and second stays as
     * createBuilder left it. Otherwise checks run in this order: text colour (only if text is
     * present), then button colour, then text presence. For example, a button with a colour but no
     * text throws "Button model must have text". Empty text becomes null but is still accepted.
     */
    public static InAppMessage buildInAppMessage(SettingsSource settingsSource, ButtonSettings buttonSettings) {
        MessageBuilder messageBuilder =  createBuilder(settingsSource);
        if (!buttonSettings.equals(ButtonSettings.getDefaultInstance())) {
            String str = !TextUtils.isEmpty(buttonSettings.getHexColor()) ? buttonSettings.getHexColor() : null;
            StringPair stringPair = null;
            if (buttonSettings.hasText()) {
                TextSettings textSettings = buttonSettings.getText();
                String str2 = !TextUtils.isEmpty(textSettings.getText()) ? textSettings.getText() : null;
                String str3 = !TextUtils.isEmpty(textSettings.getHexColor()) ? textSettings.getHexColor() : null;
                if (TextUtils.isEmpty(str3)) {
                    throw new IllegalArgumentException("Text model must have a color");
                }
                stringPair = new StringPair(str2, str3);
            }
            if (TextUtils.isEmpty(str)) {
                throw new IllegalArgumentException("Button model must have a color");
            } else if (stringPair == null) {
                throw new IllegalArgumentException("Button model must have text");
            } else {
                messageBuilder.second = new ButtonModel(stringPair, str);
            }
        }
        // Both builder fields are untyped, so they are cast back to the types that
        // buildInAppMessage stores in them.
        return new InAppMessage((String) messageBuilder.first, (ButtonModel) messageBuilder.second);
    }

    /**
     * Applies the same rule as the text part of buildInAppMessage: an empty colour throws, while
     * empty text is kept as null.
     */
    public static StringPair buildTextModel(TextSettings textSettings) {
        String str = !TextUtils.isEmpty(textSettings.getHexColor()) ? textSettings.getHexColor() : null;
        String str2 = !TextUtils.isEmpty(textSettings.getText()) ? textSettings.getText() : null;
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException("Text model must have a color");
        }
        return new StringPair(str2, str);
    }

    /**
     * Each lookup fetches g_2.m() again and null-checks it and its field b, so a missing instance
     * gives false or "unknown" instead of throwing. If any step throws, the error is logged
     * through m_2.h and an empty object replaces the partly filled one.
     */
    public static JSONObject buildConfigJson() {
        JSONObject jSONObject;
        boolean fallbackUsed = false;
        try {
            jSONObject = new JSONObject();
            g_2 branch = g_2.m();
            jSONObject.put("expectDelayedSessionInitialization", branch != null && branch.b != null && branch.b.getBoolean("bnc_delayed_session_init_used"));
            jSONObject.put("testMode", DebugConfig.testMode);
            branch = g_2.m();
            jSONObject.put("instantDeepLinkingEnabled", branch != null && branch.b != null && branch.b.getBoolean("bnc_instant_deep_linking_enabled"));
            branch = g_2.m();
            jSONObject.put("deferInitForPluginRuntime", branch != null && branch.b != null && branch.b.getBoolean("bnc_defer_init_for_plugin_runtime"));
            branch = g_2.m();
            String keySource = (branch == null || branch.b == null) ? null : branch.b.getString("bnc_branch_key_source");
            jSONObject.put("branch_key_source", keySource == null ? "unknown" : keySource);
            branch = g_2.m();
            keySource = (branch == null || branch.b == null) ? null : branch.b.getString("bnc_branch_key_source");
            // A null key source counts as "unknown", so the fallback flag becomes true only when
            // the stored source equals "branchKey".
            if (keySource == null) {
                keySource = "unknown";
            }
            if (keySource.equals("branchKey")) {
                fallbackUsed = true;
            }
            jSONObject.put("branch_key_fallback_used", fallbackUsed);
        } catch (NullPointerException e) {
            m_2.h("Error serializing configuration - null reference: " + e.getMessage());
            jSONObject = new JSONObject();
        } catch (JSONException e2) {
            m_2.h("Error serializing configuration - JSON error: " + e2.getMessage());
            jSONObject = new JSONObject();
        } catch (Exception e3) {
            m_2.h("Error serializing configuration - unexpected error: " + e3.getMessage());
            jSONObject = new JSONObject();
        }
        return jSONObject;
    }


    /**
     * Defaults for absent fields are a cache duration of 3600 s, a rate of 10.0, a backoff base of
     * 1.2 and a step of 60 s. "session" is optional, but "features" is read with getJSONObject, so
     * a missing "features" throws JSONException.
     */
    @Override
    public Settings2 parse(AppInfo appInfo, JSONObject jSONObject) throws JSONException {
        long expiresAt;
        jSONObject.optInt("settings_version", 0);
        int optInt = jSONObject.optInt("cache_duration", 3600);
        double optDouble = jSONObject.optDouble("on_demand_upload_rate_per_minute", 10.0d);
        double optDouble2 = jSONObject.optDouble("on_demand_backoff_base", 1.2d);
        int optInt2 = jSONObject.optInt("on_demand_backoff_step_duration_seconds", 60);
        SessionConfig sessionConfig;
        if (jSONObject.has("session")) {
            JSONObject jSONObject2 = jSONObject.getJSONObject("session");
            sessionConfig = new SessionConfig(jSONObject2.optInt("max_custom_exception_events", 8), 6, (byte) 0);
        } else {
            // Reading from an empty object always yields the default of 8, the same value that a
            // session object without the field gives.
            sessionConfig = new SessionConfig(new JSONObject().optInt("max_custom_exception_events", 8), 6, (byte) 0);
        }
        JSONObject features = jSONObject.getJSONObject("features");
        boolean collectReports = features.optBoolean("collect_reports", true);
        boolean optBoolean = features.optBoolean("collect_anrs", false);
        boolean optBoolean2 = features.optBoolean("collect_build_ids", false);
        ReportFlags reportFlags = new ReportFlags(collectReports, optBoolean, optBoolean2);
        // An explicit expires_at is used as it is; otherwise expiry is now plus cache_duration in
        // milliseconds, so the default 3600 gives 3,600,000 ms from now.
        if (jSONObject.has("expires_at")) {
            expiresAt = jSONObject.optLong("expires_at");
        } else {
            expiresAt = optInt * 1000L + System.currentTimeMillis();
        }
        return new Settings2(expiresAt, sessionConfig, reportFlags, optDouble, optDouble2, optInt2);
    }

    /**
     * Return types differ by kind: 20 returns a Boolean; 22 to 25 return a long; 26 and 28 return
     * a String; 21, 27 and the default narrow a Long to int. Narrowing keeps only the low 32 bits,
     * so 4294967297L would become 1.
     */
    @Override
    public Object getValue() {
        switch(kind){
            case 20:{
                List flags = FlagRegistry.flags;
                s9 flagValue = (s9) r9_2.b.a.a;
                return ((Boolean) t9_2.a.b()).booleanValue();
            }
            case 21:{
                List flags = FlagRegistry.flags;
                j7_2.b.get();
                return (int) ((Long) l7_2.q0.b()).longValue();
            }
            case 22:{
                List flags = FlagRegistry.flags;
                j7_2.b.get();
                return ((Long) l7_2.U.b()).longValue();
            }
            case 23:{
                List flags = FlagRegistry.flags;
                j7_2.b.get();
                return ((Long) l7_2.Q.b()).longValue();
            }
            case 24:{
                List flags = FlagRegistry.flags;
                j7_2.b.get();
                return ((Long) l7_2.z.b()).longValue();
            }
            case 25:{
                List flags = FlagRegistry.flags;
                j7_2.b.get();
                return ((Long) l7_2.p0.b()).longValue();
            }
            case 26:{
                List flags = FlagRegistry.flags;
                j7_2.b.get();
                return (String) l7_2.g.b();
            }
            case 27:{
                List flags = FlagRegistry.flags;
                j7_2.b.get();
                return (int) ((Long) l7_2.d.b()).longValue();
            }
            case 28:{
                List flags = FlagRegistry.flags;
                j7_2.b.get();
                return (String) l7_2.a0.b();
            }
            default: {
                List flags = FlagRegistry.flags;
                j7_2.b.get();
                return (int) ((Long) l7_2.W.b()).longValue();
            }
        }
    }

    /**
     * A null provider falls back to the platform's provider lookup for the algorithm. Either path
     * throws NoSuchAlgorithmException when the algorithm is not available.
     */
    @Override
    public Object createKeyFactory(String s, Provider provider) throws NoSuchAlgorithmException {
        if (provider == null) {
            return KeyFactory.getInstance(s);
        }
        return KeyFactory.getInstance(s, provider);
    }

    /**
     * Returns null for every input and ignores the supplied default.
     */
    @Override
    public String getDefaultString(String s, String def) {
        return null;
    }

    /**
     * Answers every method call with success(null) whatever the method name. The cast needs result
     * to be a ResultWrapper, or it throws ClassCastException.
     */
    @Override
    public void onMethodCall(MethodCall call, Result result) {
        ((ResultWrapper) result).success(null);
    }


}
