package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.view.MotionEvent;
import android.view.View;

import intl.costco.com.mobile.DartSide;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.StandardMethodCodec;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Dart's calls on the engine's flutter/platform_views and flutter/processtext channels, from the start. */
@RunWith(RobolectricTestRunner.class)
public class PlatformViewsAndProcessTextTest {
    private static final String QUEUE_IT = "intl.costco.com.mobile/queue_it_view";
    private DartSide dart;

    @Before
    public void setUp() {
        dart = DartSide.start();
    }

    private Object views(String method, Object args) {
        return dart.invoke("flutter/platform_views", method, args);
    }

    private static Map<String, Object> map(Object... entries) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < entries.length; i += 2) {
            map.put((String) entries[i], entries[i + 1]);
        }
        return map;
    }

    @Test
    public void dartCreatesHandlesAndDisposesQueueItViewsThroughTheDelegate() {
        dart.activity.getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        // View 1 is drawn into a texture (numbered by its id), view 2 sits in a platform view layer.
        assertEquals(1L, views("create", map("id", 1, "viewType", QUEUE_IT, "direction", 0, "width", 100.0, "height", 50.0)));
        assertNull(views("create", map("id", 2, "viewType", QUEUE_IT, "direction", 0, "hybrid", true)));
        assertEquals("error", DartSide.errorCode(() -> views("create", map("id", 3, "viewType", "unknown", "direction", 0, "hybrid", true))));
        DelegateHolder delegate = dart.activity.engine.platformViewsDelegate;
        View view = delegate.l(1);
        List<String> heard = new ArrayList<>();
        view.setOnTouchListener((v, event) -> heard.add(event.getAction() + " " + event.getX() + "," + event.getY()));
        view.setOnFocusChangeListener((v, focused) -> heard.add("focused " + focused));

        assertEquals(map("width", 120.0, "height", 80.0), views("resize", map("id", 1, "width", 120.0, "height", 80.0)));
        float density = view.getResources().getDisplayMetrics().density;
        assertEquals(Math.round(120 * density), view.getLayoutParams().width);
        assertNull(views("offset", map("id", 1, "top", 20.0, "left", 30.0)));
        assertEquals(30f, view.getX(), 0f);
        assertEquals(20f, view.getY(), 0f);
        List<Double> coords = Arrays.asList(0.0, 1.0, 0.0, 0.0, 0.0, 0.0, 0.0, 5.0, 6.0);
        assertNull(views("touch", Arrays.asList(1, 0, 0, MotionEvent.ACTION_DOWN, 1,
                Collections.singletonList(Arrays.asList(0, 1)), Collections.singletonList(coords), 0, 0, 1.0, 1.0, 0, 0, 0, 0, 0)));
        assertNull(views("setDirection", map("id", 1, "direction", View.LAYOUT_DIRECTION_RTL)));
        assertEquals(View.LAYOUT_DIRECTION_RTL, view.getLayoutDirection());
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        assertTrue(view.requestFocus());
        assertNull(views("clearFocus", 1));
        assertEquals(Arrays.asList("0 5.0,6.0", "focused true", "focused false"), heard.subList(0, 3));

        assertNull(views("dispose", map("id", 1)));
        assertNull(views("dispose", map("id", 2)));
        assertNull(delegate.l(1));
        assertNull(delegate.l(2));
        // A disposed Queue-it view no longer answers on its own channel.
        assertSame(DartSide.NOT_IMPLEMENTED, dart.invoke(QUEUE_IT + "_2", "refreshView", null));
    }

    @Test
    public void processTextActionAnswersTheTextTheChosenActivityReturns() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.translate";
        info.activityInfo.name = "com.example.translate.Translate";
        shadowOf(dart.activity.getPackageManager()).addResolveInfoForIntent(
                new Intent().setAction(Intent.ACTION_PROCESS_TEXT).setType("text/plain"), info);
        assertEquals("error", DartSide.errorCode(() -> dart.invoke("flutter/processtext",
                "ProcessText.processTextAction", Arrays.asList("com.example.Missing", "hello", true))));

        // Dart's answer comes only once the started activity returns its result.
        AtomicReference<Object> answer = new AtomicReference<>();
        ByteBuffer call = StandardMethodCodec.INSTANCE.encodeMethodCall(
                new MethodCall("ProcessText.processTextAction", Arrays.asList(info.activityInfo.name, "hello", true)));
        call.rewind();
        dart.activity.engine.getFlutterJNI().sendFromDart("flutter/processtext", call,
                reply -> answer.set(StandardMethodCodec.INSTANCE.decodeEnvelope(reply)));
        dart.idle();
        ShadowActivity.IntentForResult started = shadowOf(dart.activity).getNextStartedActivityForResult();
        assertEquals(info.activityInfo.name, started.intent.getComponent().getClassName());
        assertEquals("hello", started.intent.getStringExtra(Intent.EXTRA_PROCESS_TEXT));
        assertTrue(started.intent.getBooleanExtra(Intent.EXTRA_PROCESS_TEXT_READONLY, false));
        assertNull(answer.get());

        shadowOf(dart.activity).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putExtra(Intent.EXTRA_PROCESS_TEXT, "bonjour"));
        dart.idle();
        assertEquals("bonjour", answer.get());
    }
}
