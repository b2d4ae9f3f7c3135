package intl.costco.com.mobile;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.flutter.plugin.common.FlutterException;
import io.flutter.plugin.common.JSONMethodCodec;
import messaging.MessageDispatcher;

/**
 * The Dart side's example: starts the app, then does what Dart would, from the command line.
 * -Ddart.channel=C -Ddart.method=M [-Ddart.args=JSON]: calls method M on method channel C.
 * -Ddart.channel=C -Ddart.message=JSON-LIST: sends a pigeon message on C ({"#": code, "fields": [..]}
 * writes a pigeon value of that type code).
 * -Ddart.codec=json: the method channel speaks JSON (flutter/textinput); -Ddart.codec=standard: a pigeon
 * message's whole numbers are 32-bit where they fit, as plugins on the standard codec get them (Firestore).
 * -Ddart.steps=JSON-LIST: several of these in one run, each {"channel", "method", "args", "codec"} or
 * {"channel", "message", "codec"}; a channel "@N" is the one step N answered with. {"#utf8": text} is text's bytes.
 * With neither: prints the channels the start registered.
 * Then it prints the answer, and what the app sent to Dart meanwhile.
 */
@RunWith(RobolectricTestRunner.class)
public class DartExample {

    @Test
    public void run() throws JSONException {
        DartSide dart = DartSide.start();
        String channel = System.getProperty("dart.channel", "");
        if (channel.isEmpty() && System.getProperty("dart.steps") == null) {
            MessageDispatcher messenger = (MessageDispatcher) dart.activity.engine.getDartExecutor().getBinaryMessenger();
            System.out.println("channels:");
            for (String name : messenger.getChannels()) {
                System.out.println("  " + name);
            }
            return;
        }
        JSONArray steps = System.getProperty("dart.steps") != null ? new JSONArray(System.getProperty("dart.steps"))
                : new JSONArray().put(new JSONObject().put("channel", channel).put("method", System.getProperty("dart.method"))
                        .put("args", new JSONTokener(System.getProperty("dart.args", "null")).nextValue())
                        .put("codec", System.getProperty("dart.codec")).putOpt("message", System.getProperty("dart.message") == null
                                ? null : new JSONTokener(System.getProperty("dart.message")).nextValue()));
        List<Object> answers = new ArrayList<>();
        for (int i = 0; i < steps.length(); i++) {
            JSONObject step = steps.getJSONObject(i);
            String name = step.getString("channel");
            if (name.startsWith("@")) { // the channel an earlier step's answer named (a pigeon reply's first value)
                Object named = answers.get(Integer.parseInt(name.substring(1)));
                name = String.valueOf(named instanceof List ? ((List<?>) named).get(0) : named);
            }
            Object answer = null;
            try {
                if (step.has("message")) {
                    answer = dart.message(name, fromJson(step.get("message"), !"standard".equals(step.optString("codec"))));
                } else {
                    Object arguments = fromJson(step.opt("args") == null ? JSONObject.NULL : step.get("args"), false);
                    answer = "json".equals(step.optString("codec"))
                            ? dart.invoke(name, step.getString("method"), arguments, JSONMethodCodec.INSTANCE)
                            : dart.invoke(name, step.getString("method"), arguments);
                }
                System.out.println("answer: " + answer);
            } catch (FlutterException e) {
                System.out.println("error: " + e.code + " " + e.getMessage() + " " + e.details);
            }
            answers.add(answer);
            dart.idle();
        }
        dart.idle();
        for (DartSide.Received received : dart.received) {
            System.out.println("to Dart: " + received);
        }
    }

    /**
     * JSON as Dart's values: whole numbers as 32-bit ints where they fit, as Dart's standard codec writes
     * them, or (int64) always as 64-bit ints, as the pigeon codec of newer plugins writes them.
     */
    private static Object fromJson(Object json, boolean int64) throws JSONException {
        if (json == JSONObject.NULL) {
            return null;
        }
        if (int64 && json instanceof Integer) {
            return ((Integer) json).longValue();
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.get(i), int64));
            }
            return list;
        }
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            if (object.has("#utf8")) {
                return object.getString("#utf8").getBytes(StandardCharsets.UTF_8);
            }
            if (object.has("#")) {
                return new DartSide.Tagged(object.getInt("#"), fromJson(object.get("fields"), int64));
            }
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(object.get(key), int64));
            }
            return map;
        }
        return json;
    }
}
