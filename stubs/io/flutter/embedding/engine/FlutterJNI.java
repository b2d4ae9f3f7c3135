/*
 * Stand-in for the Flutter engine's native end (io.flutter.embedding.engine.FlutterJNI). The engine
 * and its Dart isolate can't run here: the Dart side is whoever attaches with setDartSide (the
 * start's Dart-side example, or a test). What Dart sends goes to the platform message handler with
 * a reply id, and the platform's reply comes back to Dart's callback; what the platform sends goes
 * to the Dart side, whose answer goes back to the platform's reply callback.
 */
package io.flutter.embedding.engine;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public class FlutterJNI {

    /** The platform's end: the messenger. */
    public interface PlatformMessageHandler {
        void handleMessageFromDart(String channel, ByteBuffer message, int replyId, long messageData);

        void handlePlatformMessageResponse(int replyId, ByteBuffer reply);
    }

    /** Dart's end: gets what the platform sends, and answers it (null for no answer). */
    public interface DartSide {
        ByteBuffer onPlatformMessage(String channel, ByteBuffer message);
    }

    private final Map<Integer, Consumer<ByteBuffer>> dartReplies = new HashMap<>();
    private PlatformMessageHandler platformMessageHandler;
    private DartSide dartSide;
    private int nextReplyId = 1;

    public void setPlatformMessageHandler(PlatformMessageHandler handler) {
        this.platformMessageHandler = handler;
    }

    public void setDartSide(DartSide dartSide) {
        this.dartSide = dartSide;
    }

    /** Dart sends a message on a channel; onReply gets the platform's answer (null when empty). */
    public void sendFromDart(String channel, ByteBuffer message, Consumer<ByteBuffer> onReply) {
        int replyId;
        synchronized (dartReplies) {
            replyId = nextReplyId++;
            dartReplies.put(replyId, onReply);
        }
        platformMessageHandler.handleMessageFromDart(channel, message, replyId, 0);
    }

    private Consumer<ByteBuffer> takeDartReply(int replyId) {
        synchronized (dartReplies) {
            return dartReplies.remove(replyId);
        }
    }

    public void invokePlatformMessageResponseCallback(int replyId, ByteBuffer reply, int position) {
        Consumer<ByteBuffer> onReply = takeDartReply(replyId);
        if (onReply != null) {
            onReply.accept(copy(reply, position));
        }
    }

    public void invokePlatformMessageEmptyResponseCallback(int replyId) {
        Consumer<ByteBuffer> onReply = takeDartReply(replyId);
        if (onReply != null) {
            onReply.accept(null);
        }
    }

    public void dispatchPlatformMessage(String channel, ByteBuffer message, int position, int responseId) {
        deliverToDart(channel, copy(message, position), responseId);
    }

    public void dispatchEmptyPlatformMessage(String channel, int responseId) {
        deliverToDart(channel, null, responseId);
    }

    private void deliverToDart(String channel, ByteBuffer message, int responseId) {
        ByteBuffer answer = dartSide == null ? null : dartSide.onPlatformMessage(channel, message);
        if (responseId != 0) {
            platformMessageHandler.handlePlatformMessageResponse(responseId, answer);
        }
    }

    /** Whether the default font manager was asked to load ahead of the first frame. */
    public boolean fontManagerPrefetched;

    /** The engine's fonts are native; here it notes that they were asked for ahead of time. */
    public void prefetchDefaultFontManager() {
        fontManagerPrefetched = true;
    }

    /** Native message data is not kept here: nothing to free. */
    public void cleanupMessageData(long messageData) {
    }

    /** The bytes [0, length) of a buffer, as a new buffer read from its start. */
    private static ByteBuffer copy(ByteBuffer buffer, int length) {
        ByteBuffer copy = ByteBuffer.allocateDirect(length);
        ByteBuffer source = buffer.duplicate();
        source.position(0).limit(length);
        copy.put(source);
        copy.rewind();
        return copy;
    }

    /** Logs a line of the engine's loader. */
    public static void a(String message) {
        android.util.Log.i("FlutterLoader", message);
    }
}
