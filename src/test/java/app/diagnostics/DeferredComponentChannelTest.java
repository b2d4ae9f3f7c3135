package app.diagnostics;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.StandardMethodCodec;

import messaging.MessageDispatcher;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeferredComponentChannelTest {

    @Test
    public void engineAnswersDeferredComponentInstallAsNotImplemented() {
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        assertTrue(((MessageDispatcher) engine.getDartExecutor().getBinaryMessenger()).getChannels().contains("flutter/deferredcomponent"));
        Map<String, Object> args = new HashMap<>();
        args.put("loadingUnitId", 2);
        args.put("componentName", "extras");
        ByteBuffer call = StandardMethodCodec.INSTANCE.encodeMethodCall(new MethodCall("installDeferredComponent", args));
        call.rewind();
        AtomicReference<ByteBuffer> reply = new AtomicReference<>(ByteBuffer.allocate(1));
        engine.getFlutterJNI().sendFromDart("flutter/deferredcomponent", call, reply::set);
        shadowOf(Looper.getMainLooper()).idle();
        // an empty reply is Dart's MissingPluginException: no deferred component manager here
        assertTrue(reply.get() == null || reply.get().remaining() == 0);
    }
}
