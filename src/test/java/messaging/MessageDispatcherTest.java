package messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.flutter.embedding.engine.FlutterJNI;
import messenger.TaskQueueOptions;
import selnolix.Marker;

@RunWith(RobolectricTestRunner.class)
public class MessageDispatcherTest {
    private final FlutterJNI jni = new FlutterJNI();
    private final MessageDispatcher messenger = new MessageDispatcher(jni);
    private final List<String> dartGot = new ArrayList<>();

    {
        jni.setPlatformMessageHandler(messenger);
    }

    private static ByteBuffer bytes(String text) {
        return ByteBuffer.wrap(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String text(ByteBuffer buffer) {
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private void fromDart(String channel, String message) {
        jni.sendFromDart(channel, bytes(message), reply -> dartGot.add(reply == null ? null : text(reply)));
    }

    private static void echo(ByteBuffer message, MessageReplyHandler reply) {
        ByteBuffer answer = ByteBuffer.allocateDirect(message.remaining());
        answer.put(message);
        reply.reply(answer);
    }

    @Test
    public void messageBeforeItsHandlerWaitsForIt() {
        fromDart("c", "hi");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dartGot.isEmpty());

        messenger.setMessageHandler("c", MessageDispatcherTest::echo);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("hi"), dartGot);
    }

    @Test
    public void withoutBufferingAMessageWithNoHandlerIsAnsweredEmpty() {
        fromDart("c", "early");
        messenger.disableBufferingIncomingMessages();
        fromDart("c", "late");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, dartGot.size());
        assertNull(dartGot.get(0));
        assertNull(dartGot.get(1));
    }

    @Test
    public void aFailingHandlerIsAnsweredEmpty() {
        messenger.setMessageHandler("c", (message, reply) -> {
            throw new IllegalStateException("boom");
        });
        fromDart("c", "x");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList((String) null), dartGot);
    }

    @Test
    public void platformMessagesGetDartsAnswer() {
        jni.setDartSide((channel, message) -> bytes(channel + ":" + text(message)));
        List<String> answers = new ArrayList<>();
        ByteBuffer message = ByteBuffer.allocateDirect(2);
        message.put(bytes("yo"));
        messenger.send("d", message, reply -> answers.add(text(reply)));
        assertEquals(Collections.singletonList("d:yo"), answers);
    }

    @Test
    public void aSerialTaskQueueDeliversInOrderOffTheMainThread() throws InterruptedException {
        Marker queue = messenger.makeBackgroundTaskQueue(new TaskQueueOptions());
        List<String> seen = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch done = new CountDownLatch(3);
        messenger.setMessageHandler("c", (message, reply) -> {
            seen.add(text(message) + (Looper.myLooper() == Looper.getMainLooper() ? "@main" : ""));
            reply.reply(null);
            done.countDown();
        }, queue);
        fromDart("c", "1");
        fromDart("c", "2");
        fromDart("c", "3");
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(List.of("1", "2", "3"), seen);
    }
}
