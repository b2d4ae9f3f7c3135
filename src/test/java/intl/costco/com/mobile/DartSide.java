package intl.costco.com.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.plugin.common.FlutterException;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodCodec;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.common.StandardMethodCodec;

/**
 * Plays Dart's part against the started app: sends method calls and pigeon messages on the
 * engine's channels as Dart would, and keeps what the app sends back to Dart.
 */
public final class DartSide implements FlutterJNI.DartSide {
    /** Dart's answer when the platform says a method is not implemented. */
    public static final Object NOT_IMPLEMENTED = new Object() {
        @Override
        public String toString() {
            return "notImplemented";
        }
    };

    /** A value of a pigeon type: its type code and its fields, as the wire holds them. */
    public static final class Tagged {
        public final int type;
        public final Object fields;

        public Tagged(int type, Object fields) {
            this.type = type;
            this.fields = fields;
        }

        @Override
        public String toString() {
            return "#" + type + fields;
        }
    }

    /** Dart's generic codec: standard values, and pigeon values kept as Tagged. */
    public static final class Codec extends StandardMessageCodec {
        public static final Codec INSTANCE = new Codec();

        @Override
        protected void writeValue(ByteArrayOutputStream stream, Object value) {
            if (value instanceof Tagged) {
                stream.write(((Tagged) value).type);
                writeValue(stream, ((Tagged) value).fields);
            } else {
                super.writeValue(stream, value);
            }
        }

        @Override
        protected Object readValueOfType(byte type, ByteBuffer buffer) {
            int code = type & 0xff;
            return code > 127 ? new Tagged(code, readValue(buffer)) : super.readValueOfType(type, buffer);
        }
    }

    /** One message the app sent to Dart. */
    public static final class Received {
        public final String channel;
        public final ByteBuffer message;

        Received(String channel, ByteBuffer message) {
            this.channel = channel;
            this.message = message;
        }

        /** The message as a method call, or null when it is not one. */
        public MethodCall call() {
            try {
                return new StandardMethodCodec(Codec.INSTANCE).decodeMethodCall(message.duplicate());
            } catch (RuntimeException e) {
                return null;
            }
        }

        /** The message as an event channel's event (a success envelope), or null. */
        public Object event() {
            return message == null ? null : new StandardMethodCodec(Codec.INSTANCE).decodeEnvelope(message.duplicate());
        }

        @Override
        public String toString() {
            MethodCall call = call();
            if (call != null) {
                return channel + ": " + call.method + " " + call.arguments;
            }
            try {
                return channel + ": event " + event();
            } catch (FlutterException e) {
                return channel + ": error event " + e.code + " " + e.getMessage() + " " + e.details;
            } catch (RuntimeException e) {
                return channel + ": " + (message == null ? "end of stream" : Codec.INSTANCE.decodeMessage(message.duplicate()));
            }
        }
    }

    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;
    public final List<Received> received = new ArrayList<>();

    private DartSide(ActivityController<MainActivity> controller) {
        this.controller = controller;
        this.activity = controller.get();
        activity.engine.getFlutterJNI().setDartSide(this);
    }

    /** Starts the app as the launcher does and attaches Dart's side to its engine. */
    public static DartSide start() {
        if (java.security.Security.getProvider("AndroidKeyStore") == null) {
            keystore.DeviceKeyStore.install(); // the device's key store
        }
        devicestores.StoreDevice.install(org.robolectric.RuntimeEnvironment.getApplication()); // the stores a setting names
        return new DartSide(Robolectric.buildActivity(MainActivity.class).setup());
    }

    @Override
    public ByteBuffer onPlatformMessage(String channel, ByteBuffer message) {
        received.add(new Received(channel, message));
        return null;
    }

    /** Sends bytes on a channel and waits for the app's answer (null when empty). */
    public ByteBuffer sendBytes(String channel, ByteBuffer message) {
        AtomicReference<ByteBuffer> answer = new AtomicReference<>();
        AtomicReference<Boolean> answered = new AtomicReference<>(false);
        if (message != null) {
            message.rewind();
        }
        activity.engine.getFlutterJNI().sendFromDart(channel, message, reply -> {
            answer.set(reply);
            answered.set(true);
        });
        long end = System.currentTimeMillis() + 30000;
        while (!answered.get() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
        }
        if (!answered.get()) {
            throw new IllegalStateException("No answer on " + channel);
        }
        return answer.get();
    }

    /** Calls a method on a method channel: its result, NOT_IMPLEMENTED, or a FlutterException. */
    public Object invoke(String channel, String method, Object arguments) {
        return invoke(channel, method, arguments, new StandardMethodCodec(Codec.INSTANCE));
    }

    /** The same, with the channel's own method codec (e.g. JSONMethodCodec.INSTANCE). */
    public Object invoke(String channel, String method, Object arguments, MethodCodec codec) {
        ByteBuffer reply = sendBytes(channel, codec.encodeMethodCall(new MethodCall(method, arguments)));
        return reply == null ? NOT_IMPLEMENTED : codec.decodeEnvelope(reply);
    }

    /** Sends a pigeon message (a list of arguments): the decoded reply list, or null. */
    public Object message(String channel, Object message) {
        ByteBuffer reply = sendBytes(channel, Codec.INSTANCE.encodeMessage(message));
        return reply == null ? null : Codec.INSTANCE.decodeMessage(reply);
    }

    /** Runs what the app has posted to the main thread. */
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** FlutterException's code, for asserting on error answers. */
    public static String errorCode(Runnable call) {
        try {
            call.run();
        } catch (FlutterException e) {
            return e.code;
        }
        return null;
    }
}
