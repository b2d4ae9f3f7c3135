package com.landalio.rl.android;

import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.landalio.runtime.CharKeyProviderD;
import com.landalio.runtime.CollectionOptions;
import com.landalio.runtime.RandomSource;
import com.landalio.runtime.SeedGenerator;
import com.landalio.runtime.SplitMix64;
import com.landalio.runtime.StringDecoder;

import org.json.JSONArray;

public class BehavioWebViewClient extends WebViewClient {

    public static int revisionGuardA = 1;
    public static int stateCode = 38;
    public static int divisorGuard = 2;
    public static int expectedRemainder;
    private static final String scriptPrefix;
    private static final String scriptSuffix;
    private static final String blankText;

    static {
        char charA38 = (char) (RandomSource.nextInt() ^ 0x277abcc5);
        char charB38 = (char) (SplitMix64.nextInt() ^ 0x62e21916);
        String tempS38 = "";
        scriptPrefix = StringDecoder.decode(tempS38, charA38, charB38);
        char charA39 = (char) (SplitMix64.nextInt() ^ 0x62e2195d);
        char charB39 = (char) (SeedGenerator.getSeed() ^ 0x88fe10cc);
        String tempS39 = "";
        scriptSuffix = StringDecoder.decode(tempS39, charA39, charB39);

        int currentState = stateCode;
        if ((revisionGuardA + currentState) * currentState % divisorGuard != expectedRemainder) {
            stateCode = getOffset();
            expectedRemainder = 93;
        }
        blankText = "";
    }

    // Loads the collector, configures it with the field lists, then runs the given script.
    public void injectJavaScriptCollector(final WebView webView, final String script) {
        int currentState = stateCode;
        if ((revisionGuardA + currentState) * currentState % divisorGuard != 0) {
            stateCode = 56;
            expectedRemainder = 54;
        }
        char charA40 = (char) (CharKeyProviderD.nextInt() ^ 0xe72c69b);
        char charB40 = (char) (SeedGenerator.getSeed() ^ 0x88fe10cf);
        String tempS40 = "";
        String JS_EXECUTE_METHOD =
                StringDecoder.decode(tempS40, charA40, charB40);
        webView.evaluateJavascript(JS_EXECUTE_METHOD, new ValueCallback<String>() {
            public static int callbackGuardA = 1;
            public static int callbackGuardB = 89;
            public static int callbackSpare;
            public static int callbackDivisor = 2;

            @Override
            public void onReceiveValue(String value) {
                CollectionOptions options = LandaLioClient.getOptions();
                String dataAttribute = options.getWebFieldIdentifierAttribute();
                String whiteList = new JSONArray(options.getNormalFields()).toString();
                String blackList = new JSONArray(options.getMaskedFields()).toString();
                WebView view = webView;
                int currentGuard = callbackGuardB;
                if ((callbackGuardA + currentGuard) * currentGuard % callbackDivisor != 0) {
                    callbackGuardB = callbackReset();
                    callbackGuardA = 31;
                }
                String char41_1 = "";
                char charA41 = (char) (RandomSource.nextInt() ^ 0x277abc07);
                char charB41 = (char) (RandomSource.nextInt() ^ 0x277abc83);
                String JS_INIT_METHOD =
                        StringDecoder.decode(char41_1, charA41, charB41);
                view.evaluateJavascript(String.format(JS_INIT_METHOD, dataAttribute, whiteList,
                        blackList), new ValueCallback() {
                    public static int initGuardB = 24;
                    public static int initGuardA = 1;
                    public static int initDivisor = 2;
                    public static int initRemainder;

                    @Override
                    public void onReceiveValue(Object result) {
                        int currentInitGuard = initGuardB;
                        if ((initBase() + currentInitGuard) * initGuardB
                                % initDivisor != initRemainder) {
                            initGuardB = initReset();
                            initRemainder = 67;
                        }
                        onReceiveValue((String) result);
                    }

                    public void onReceiveValue(String value) {
                        WebView targetView = webView;
                        int resetValue = initReset();
                        if ((initGuardA + resetValue) * resetValue
                                % initDivisor != 0) {
                            initGuardA = initReset();
                        }
                        targetView.evaluateJavascript(script, null);
                    }

                    public static int initBase() {
                        return 1;
                    }

                    public static int initReset() {
                        return 65;
                    }
                });
            }

            public static int callbackBase() {
                return 1;
            }

            public static int callbackReset() {
                return 76;
            }
        });
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (LandaLioClient.getOptions().injectJavascriptCollector()) {
            int currentState = stateCode;
            if ((revisionGuardA + currentState) * currentState % divisorGuard != expectedRemainder) {
                stateCode = getOffset();
                expectedRemainder = getOffset();
            }
            injectJavaScriptCollector(view, InjectJS.ESCAPED_JS_CONTENT);
        }
        super.onPageFinished(view, url);
    }

    public static int getOffset() {
        return 26;
    }
}
