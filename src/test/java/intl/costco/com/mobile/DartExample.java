package intl.costco.com.mobile;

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
 * -Ddart.codec=json: the method channel speaks JSON (flutter/textinput).
 * With neither: prints the channels the start registered.
 * Then it prints the answer, and what the app sent to Dart meanwhile.
 */
@RunWith(RobolectricTestRunner.class)
public class DartExample {

    @Test
    public void run() throws JSONException {
        DartSide dart = DartSide.start();
        String channel = System.getProperty("dart.channel", "");
        if (channel.isEmpty()) {
            MessageDispatcher messenger = (MessageDispatcher) dart.activity.engine.getDartExecutor().getBinaryMessenger();
            System.out.println("channels:");
            for (String name : messenger.getChannels()) {
                System.out.println("  " + name);
            }
            return;
        }
        try {
            Object answer;
            if (System.getProperty("dart.message") != null) {
                answer = dart.message(channel, fromJson(new JSONTokener(System.getProperty("dart.message")).nextValue()));
            } else {
                String args = System.getProperty("dart.args", "null");
                Object arguments = fromJson(new JSONTokener(args).nextValue());
                answer = "json".equals(System.getProperty("dart.codec"))
                        ? dart.invoke(channel, System.getProperty("dart.method"), arguments, JSONMethodCodec.INSTANCE)
                        : dart.invoke(channel, System.getProperty("dart.method"), arguments);
            }
            System.out.println("answer: " + answer);
        } catch (FlutterException e) {
            System.out.println("error: " + e.code + " " + e.getMessage() + " " + e.details);
        }
        dart.idle();
        for (DartSide.Received received : dart.received) {
            System.out.println("to Dart: " + received);
        }
    }

    /** JSON as Dart's values: whole numbers as 64-bit ints. */
    private static Object fromJson(Object json) throws JSONException {
        if (json == JSONObject.NULL) {
            return null;
        }
        if (json instanceof Integer) {
            return ((Integer) json).longValue();
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.get(i)));
            }
            return list;
        }
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            if (object.has("#")) {
                return new DartSide.Tagged(object.getInt("#"), fromJson(object.get("fields")));
            }
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(object.get(key)));
            }
            return map;
        }
        return json;
    }
}
