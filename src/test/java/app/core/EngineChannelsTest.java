package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;

import intl.costco.com.mobile.DartSide;

import io.flutter.plugin.common.JSONMethodCodec;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The engine's own channels that DelegateHolder serves: process text, text input, platform views. */
@RunWith(RobolectricTestRunner.class)
public class EngineChannelsTest {
    private DartSide dart;

    @Before
    public void setUp() {
        dart = DartSide.start();
    }

    private Object textInput(String method, Object args) {
        return JSONMethodCodec.INSTANCE.decodeEnvelope(dart.sendBytes("flutter/textinput",
                JSONMethodCodec.INSTANCE.encodeMethodCall(new MethodCall(method, args))));
    }

    @Test
    public void processTextListsTheTextActivitiesAndRefusesAnUnknownOne() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.translate";
        info.activityInfo.name = "com.example.translate.Translate";
        info.nonLocalizedLabel = "Translate";
        shadowOf(dart.activity.getPackageManager()).addResolveInfoForIntent(
                new Intent().setAction(Intent.ACTION_PROCESS_TEXT).setType("text/plain"), info);

        Map<?, ?> actions = (Map<?, ?>) dart.invoke("flutter/processtext", "ProcessText.queryTextActions", null);
        assertEquals(Collections.singletonMap("com.example.translate.Translate", "Translate"), actions);
        assertEquals("error", DartSide.errorCode(() -> dart.invoke("flutter/processtext",
                "ProcessText.processTextAction", Arrays.asList("com.example.Missing", "hello", true))));
    }

    @Test
    public void textInputKeepsTheEditingStateDartSets() throws Exception {
        assertNull(textInput("TextInput.setClient", new JSONArray().put(7).put(new JSONObject().put("inputAction", "TextInputAction.done"))));
        JSONObject state = new JSONObject().put("text", "milk").put("selectionBase", 4).put("selectionExtent", 4)
                .put("composingBase", -1).put("composingExtent", -1);
        assertNull(textInput("TextInput.setEditingState", state));
        assertNull(textInput("TextInput.show", null));

        Map<?, ?> kept = (Map<?, ?>) dart.activity.engine.textInputChannel.secondary;
        assertEquals("milk", kept.get("text"));
        assertEquals(4, kept.get("selectionExtent"));
        assertEquals(-1, kept.get("composingBase"));
        // A state without its selection is a mistake Dart is told of.
        assertEquals("error", DartSide.errorCode(() -> textInput("TextInput.setEditingState", new JSONObject())));
    }

    @Test
    public void platformViewsDelegateMakesMovesAndDisposesViews() throws Exception {
        dart.activity.engine.getPlatformViewsController().getRegistry().registerViewFactory("plain",
                new PlatformViewFactory(null) {
                    @Override
                    public PlatformView create(Context context, int viewId, Object args) {
                        View view = new View(context);
                        return new PlatformView() {
                            @Override
                            public View getView() {
                                return view;
                            }

                            @Override
                            public void dispose() {
                            }
                        };
                    }
                });
        DelegateHolder delegate = dart.activity.engine.platformViewsDelegate;
        delegate.K(new PlatformViewCreation(3, "plain", 10, 10, null));
        View view = delegate.l(3);
        delegate.y(3, 20, 30);
        assertEquals(30f, view.getX(), 0f);
        assertEquals(20f, view.getY(), 0f);

        delegate.O(3);
        assertNull(delegate.l(3));
        assertSame(null, delegate.l(4));
    }
}
