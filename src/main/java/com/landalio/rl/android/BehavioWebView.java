/*
 * Extends WebView so that JavaScript in the loaded page can report form and page events to native
 * code. Each constructor enables JavaScript and attaches a MessageBridge under a name built at
 * runtime by StringDecoder, and page scripts call its postMessage with a JSON string. postMessage
 * resolves the hosting Activity from the view's context, parses the JSON and reads a message type.
 * It then dispatches to one LandaLioClient static method (keyboard-target, page-name,
 * clear-registrations or send-data), passing the Activity along. Every step is logged through
 * LogBridge under the tag returned by getTag.
 */
package com.landalio.rl.android;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.landalio.runtime.RandomSource;
import com.landalio.runtime.StringDecoder;
import com.landalio.runtime.SeedGenerator;
import com.landalio.runtime.AutofillHelper;
import com.landalio.runtime.CharKeyProviderD;
import com.landalio.runtime.SplitMix64;

import org.json.JSONException;
import org.json.JSONObject;

public class BehavioWebView extends WebView {

    private final static String tag = "";

    /**
     * All four constructors mirror WebView's and finish with setupJavascriptBridge, so the bridge
     * is installed however the view is created, including layout inflation through the
     * AttributeSet variants.
     */
    public BehavioWebView(Context context) {
        super(context);
        setupJavascriptBridge();
    }

    public BehavioWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupJavascriptBridge();
    }

    public BehavioWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupJavascriptBridge();
    }

    public BehavioWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupJavascriptBridge();
    }

    /**
     * Runs once per instance, after the superclass constructor has finished, so getSettings is
     * usable; JavaScript must be enabled or the page could never reach the interface.
     */
    private void setupJavascriptBridge() {
        getSettings().setJavaScriptEnabled(true);

        MessageBridge messageBridge = new MessageBridge();
        // Page scripts must use exactly this computed name to reach postMessage. It comes from
        // StringDecoder.decodeFirst with three char arguments, each the XOR of a runtime provider
        // value with a constant.
        String interfaceName = StringDecoder.decodeFirst("", (char) (RandomSource.nextInt() ^ 0x277abc39), (char) (CharKeyProviderD.nextInt() ^ 0xe72c69e), (char) (SplitMix64.nextInt() ^ 0x62e21910));
        // On API 17 and later only methods marked @JavascriptInterface are exposed, so postMessage
        // is the sole method the page can call; the object appears in JavaScript after the next
        // page load.
        addJavascriptInterface(messageBridge, interfaceName);
    }

    /**
     * Overrides View.getTag with a covariant String return, so an object stored with setTag is not
     * returned here; callers always get the constant tag field.
     */
    public String getTag() {
        return tag;
    }

    /**
     * Non-static inner class so postMessage can call the enclosing view's getTag and getContext;
     * the private constructor means only BehavioWebView creates instances.
     */
    public class MessageBridge {
        private MessageBridge() {}

        /**
         * Invoked from page JavaScript on a WebView background thread rather than the UI thread,
         * so every LandaLioClient call below runs off the main thread.
         */
        @JavascriptInterface
        public void postMessage(String msg) {
            // Logs the raw message before any checks, so malformed input still shows up in the
            // debug log.
            LogBridge.d(getTag(), StringDecoder.decodeSecond("", (char) (SplitMix64.nextInt() ^ 0x62e219f8), (char) (SeedGenerator.getSeed() ^ 0x88fe10c4)) + msg);

            // The Activity is looked up again for each message; every LandaLioClient call below
            // needs it.
            Activity activity = AutofillHelper.findActivity(getContext());
            // Without an Activity the message is dropped after a warning and nothing is parsed.
            if (activity == null) {
                LogBridge.w(getTag(), StringDecoder.decodeSecond("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c6fc), (char) (0xe72c631 ^ CharKeyProviderD.nextInt())));
                return;
            }

            try {

                // JSONObject throws JSONException for text that is not a JSON object, which the
                // first catch handles.
                JSONObject postMessage = new JSONObject(msg);
                // getString throws if the key is missing, so a message with no type goes to the
                // error log rather than to the unknown-type branch.
                String messageType = postMessage.getString(StringDecoder.decodeSecond("", (char) (SeedGenerator.getSeed() ^ 0x88fe10c8), (char) (SeedGenerator.getSeed() ^ 0x88fe10c5)));

                // Type matching ignores case and the branches are tested in order, so the first
                // match wins. Each branch reads its fields with getString or getBoolean, which
                // throw on missing keys; an incomplete message is then logged as an error and
                // LandaLioClient is not called.
                if (messageType.equalsIgnoreCase(StringDecoder.decodeFirst("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c612), (char) (RandomSource.nextInt() ^ 0x277abceb), (char) (RandomSource.nextInt() ^ 0x277abc83)))) {
                    String targetId = postMessage.getString(StringDecoder.decodeFirst("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c60e), (char) (CharKeyProviderD.nextInt() ^ 0xe72c636), (char) (RandomSource.nextInt() ^ 0x277abc85)));
                    // getBoolean also accepts the strings true and false in any case, and throws
                    // for any other value.
                    boolean isUsernameField = postMessage.getBoolean(StringDecoder.decodeSecond("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c641), (char) (RandomSource.nextInt() ^ 0x277abc82)));

                    LogBridge.d(getTag(), StringDecoder.decodeFirst("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c66e), (char) (CharKeyProviderD.nextInt() ^ 0xe72c6f0), (char) (SplitMix64.nextInt() ^ 0x62e21916)) + targetId + StringDecoder.decodeSecond("", (char) (SplitMix64.nextInt() ^ 0x62e21904), (char) (0x62e2191b ^ SplitMix64.nextInt())) + isUsernameField);
                    // The debug entry is written before this call, so it appears even if
                    // registerKeyboardTarget throws; such an exception lands in the generic catch.
                    LandaLioClient.registerKeyboardTarget(targetId, isUsernameField, activity);

                } else if (messageType.equalsIgnoreCase(StringDecoder.decodeFirst("", (char) (RandomSource.nextInt() ^ 0x277abcf6), (char) (SeedGenerator.getSeed() ^ 0x88fe1052), (char) (RandomSource.nextInt() ^ 0x277abc86)))) {

                    String targetId = postMessage.getString(StringDecoder.decodeFirst("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c677), (char) (CharKeyProviderD.nextInt() ^ 0xe72c64c), (char) (SeedGenerator.getSeed() ^ 0x88fe10cd)));
                    String fieldType = postMessage.getString(StringDecoder.decodeFirst("", (char) (RandomSource.nextInt() ^ 0x277abc57), (char) (RandomSource.nextInt() ^ 0x277abcdd), (char) (RandomSource.nextInt() ^ 0x277abc81)));

                    LogBridge.d(getTag(), StringDecoder.decodeSecond("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c6d4), (char) (0x62e2191b ^ SplitMix64.nextInt())) + targetId + StringDecoder.decodeFirst("", (char) (SplitMix64.nextInt() ^ 0x62e2198c), (char) (CharKeyProviderD.nextInt() ^ 0xe72c60b), (char) (SplitMix64.nextInt() ^ 0x62e21917)) + fieldType);
                    // Takes the same argument shape as unsetCurrentKeyboardTarget below: target
                    // id, field type string, then the Activity.
                    LandaLioClient.setCurrentKeyboardTarget(targetId, fieldType, activity);

                } else if (messageType.equalsIgnoreCase(StringDecoder.decodeSecond("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c673), (char) (SplitMix64.nextInt() ^ 0x62e21910)))) {
                    String targetId = postMessage.getString(StringDecoder.decodeSecond("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c68e), (char) (SplitMix64.nextInt() ^ 0x62e21917)));
                    String fieldType = postMessage.getString(StringDecoder.decodeSecond("", (char) (SeedGenerator.getSeed() ^ 0x88fe102b), (char) (0xe72c631 ^ CharKeyProviderD.nextInt())));

                    LogBridge.d(getTag(), StringDecoder.decodeFirst("", (char) (RandomSource.nextInt() ^ 0x277abc5d), (char) (RandomSource.nextInt() ^ 0x277abcaa), (char) (0xe72c633 ^ CharKeyProviderD.nextInt())) + targetId + StringDecoder.decodeSecond("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c6c0), (char) (CharKeyProviderD.nextInt() ^ 0xe72c634)) + fieldType);
                    LandaLioClient.unsetCurrentKeyboardTarget(targetId, fieldType, activity);

                } else if (messageType.equalsIgnoreCase(StringDecoder.decodeSecond("", (char) (SplitMix64.nextInt() ^ 0x62e2190f), (char) (SplitMix64.nextInt() ^ 0x62e21912)))) {
                    String targetId = postMessage.getString(StringDecoder.decodeSecond("", (char) (SeedGenerator.getSeed() ^ 0x88fe1054), (char) (RandomSource.nextInt() ^ 0x277abc83)));
                    String fieldType = postMessage.getString(StringDecoder.decodeFirst("", (char) (SplitMix64.nextInt() ^ 0x62e219eb), (char) (SplitMix64.nextInt() ^ 0x62e21953), (char) (SplitMix64.nextInt() ^ 0x62e21914)));
                    String newValue = postMessage.getString(StringDecoder.decodeFirst("", (char) (RandomSource.nextInt() ^ 0x277abc98), (char) (RandomSource.nextInt() ^ 0x277abc9e), (char) (RandomSource.nextInt() ^ 0x277abc80)));

                    LogBridge.d(getTag(), StringDecoder.decodeFirst("", (char) (RandomSource.nextInt() ^ 0x277abcb6), (char) (SeedGenerator.getSeed() ^ 0x88fe1076), (char) (SeedGenerator.getSeed() ^ 0x88fe10ce)) + targetId + StringDecoder.decodeSecond("", (char) (SeedGenerator.getSeed() ^ 0x88fe106d), (char) (SplitMix64.nextInt() ^ 0x62e21916)) + fieldType + StringDecoder.decodeSecond("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c660), (char) (SeedGenerator.getSeed() ^ 0x88fe10ca)) + newValue);
                    // Unlike the other target branches, this one carries a third string, the
                    // field's new text, passed through unchanged.
                    LandaLioClient.keyboardTargetTextChanged(targetId, fieldType, newValue, activity);

                } else if (messageType.equalsIgnoreCase(StringDecoder.decodeSecond("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c68c), (char) (0xe72c633 ^ CharKeyProviderD.nextInt())))) {
                    String pageName = postMessage.getString(StringDecoder.decodeSecond("", (char) (SplitMix64.nextInt() ^ 0x62e2192b), (char) (CharKeyProviderD.nextInt() ^ 0xe72c630)));

                    LogBridge.d(getTag(), StringDecoder.decodeFirst("", (char) (RandomSource.nextInt() ^ 0x277abcd1), (char) (CharKeyProviderD.nextInt() ^ 0xe72c66f), (char) (SplitMix64.nextInt() ^ 0x62e21916)) + pageName);
                    // setPageName takes the Activity first, unlike the target methods where it
                    // comes last.
                    LandaLioClient.setPageName(activity, pageName);

                } else if (messageType.equalsIgnoreCase(StringDecoder.decodeFirst("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c620), (char) (SeedGenerator.getSeed() ^ 0x88fe1098), (char) (RandomSource.nextInt() ^ 0x277abc82)))) {
                    LogBridge.d(getTag(), StringDecoder.decodeFirst("", (char) (RandomSource.nextInt() ^ 0x277abce8), (char) (0x88fe10c4 ^ SeedGenerator.getSeed()), (char) (CharKeyProviderD.nextInt() ^ 0xe72c636)));
                    // This message type carries no payload fields; only the type is read before
                    // the client call.
                    LandaLioClient.clearRegistrations(activity);

                } else if (messageType.equalsIgnoreCase(StringDecoder.decodeFirst("", (char) (SplitMix64.nextInt() ^ 0x62e219a6), (char) (SplitMix64.nextInt() ^ 0x62e219c0), (char) (SeedGenerator.getSeed() ^ 0x88fe10cf)))) {
                    LogBridge.d(getTag(), StringDecoder.decodeFirst("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c63b), (char) (CharKeyProviderD.nextInt() ^ 0xe72c6dd), (char) (SplitMix64.nextInt() ^ 0x62e21913)));
                    // Like the clear branch, no payload fields are read here.
                    LandaLioClient.sendData(activity);

                } else {
                    // An unrecognised type is only logged at debug level; no exception is raised
                    // and no client call is made.
                    LogBridge.d(getTag(), StringDecoder.decodeSecond("", (char) (SplitMix64.nextInt() ^ 0x62e2193f), (char) (SeedGenerator.getSeed() ^ 0x88fe10cf)) + messageType);
                }

            } catch (JSONException jse) {
                // Covers bad JSON, missing keys and wrong-typed values from any branch.
                LogBridge.e(getTag(), StringDecoder.decodeFirst("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c653), (char) (RandomSource.nextInt() ^ 0x277abcc6), (char) (0x62e21914 ^ SplitMix64.nextInt())), jse);
            } catch (Exception e) {
                // Any other exception, including one thrown from LandaLioClient, is caught and
                // logged so it never propagates back into the page's JavaScript call; the message
                // text may be null.
                LogBridge.e(getTag(), e.getMessage(), e);
            }
        }
    }
}
