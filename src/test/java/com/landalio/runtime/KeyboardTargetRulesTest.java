package com.landalio.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.widget.EditText;

import com.landalio.rl.android.FlutterJavaInterfaceException;
import com.landalio.rl.android.NonEditTextInputHandler;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyboardTargetRulesTest {

    private static JSONArray codes(FieldEntry field) throws Exception {
        JSONArray strokes = field.toJson().getJSONArray(3);
        JSONArray codes = new JSONArray();
        for (int i = 0; i < strokes.length(); i++) {
            codes.put(strokes.getJSONArray(i).getInt(1));
        }
        return codes;
    }

    @Test
    public void keystrokesAreTheDifferenceBetweenTexts() throws Exception {
        FieldEntry field = new FieldEntry("card", false);
        field.setValue("card", "1234");
        field.setValue("card", "1294");   // 3 replaced by 9 in the middle
        field.setValue("card", "12");     // two deleted at the end
        assertEquals("[49,50,51,52,127,57,127,127]", codes(field).toString());

        FieldEntry masked = new FieldEntry("pin", true);
        masked.setValue("pin", "42");
        assertEquals("[-1,-1]", codes(masked).toString());
    }

    @Test
    public void targetsMustBeRegisteredOnceBeforeTheirText() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NonEditTextInputHandler handler = new NonEditTextInputHandler(activity);
        handler.addField("pin", false);
        try {
            handler.addField("pin", true);
            fail();
        } catch (FlutterJavaInterfaceException e) {
            assertSame(FlutterJavaInterfaceException.ErrorCode.ENTRY_EXISTS_FOR_ID, e.getErrorCode());
        }
        try {
            handler.updateField("other", "other", "1");
            fail();
        } catch (IllegalArgumentException expected) {
            assertTrue(handler.getFields().get(0).toJson().getJSONArray(3).length() == 0);
        }
    }

    @Test
    public void aChangedFieldTypeIsTheOneReported() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The field types are hidden text, which reads as given (empty).
        MonitoredEditText field = MonitoredEditText.create(activity, new EditText(activity), "");
        field.changeFieldType("pin");
        assertEquals("pin", field.getFieldType());
    }

    @Test
    public void chunkTimingsAreNumberedAndEmptyWithoutSources() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(BehaviorMonitor.getTimingsAsMap(BehaviorMonitor.getTimingsContext(activity), activity, 0, true).isEmpty());

        NonEditTextInputHandler handler = new NonEditTextInputHandler(activity);
        handler.addField("pin", false);
        BehaviorMonitor.applyPageName("login", activity);
        BehaviorMonitor.resetCounters();
        BehaviorMonitor.TimingsContext timings = BehaviorMonitor.getTimingsContext(activity);
        JSONArray first = new JSONArray(BehaviorMonitor.getTimingsAsMap(timings, activity, 5, true).get("timings"));
        assertEquals(5, first.getJSONArray(0).getInt(0));
        assertEquals("login", first.getJSONArray(0).getJSONArray(1).getJSONArray(0).getString(1));
        assertEquals("1", BehaviorMonitor.getTimingsAsMap(timings, activity, 6, false).get("timingsCounter"));
        BehaviorMonitor.cleanAll(activity, true);
    }
}
