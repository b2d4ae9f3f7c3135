package com.landalio.rl.android;

/**
 * The collector script put into the pages of a monitored WebView once they are loaded: it registers
 * each input field with the bridge the page was given (window.landalioBridge, set up before the
 * script runs) and reports its focus, blur and text changes there as JSON messages.
 */
public final class InjectJS {

    public static final String ESCAPED_JS_CONTENT = "(function () {"
            + "var bridge = window.landalioBridge;"
            + "if (!bridge || window.landalioCollector) { return; }"
            + "window.landalioCollector = true;"
            + "function post(message) { bridge.postMessage(JSON.stringify(message)); }"
            + "function watch(field, index) {"
            + "var id = field.id || field.name || ('field' + index);"
            + "post({type: 'register', targetId: id, username: field.type !== 'password'});"
            + "field.addEventListener('focus', function () { post({type: 'focus', targetId: id, fieldType: field.type}); });"
            + "field.addEventListener('blur', function () { post({type: 'blur', targetId: id, fieldType: field.type}); });"
            + "field.addEventListener('input', function () { post({type: 'text', targetId: id, fieldType: field.type, value: field.value}); });"
            + "}"
            + "var fields = document.querySelectorAll('input, textarea');"
            + "for (var i = 0; i < fields.length; i++) { watch(fields[i], i); }"
            + "})();";

    private InjectJS() {
    }
}
