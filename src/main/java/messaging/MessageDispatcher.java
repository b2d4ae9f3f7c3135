package messaging;

import android.util.Log;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.flutter.embedding.engine.FlutterJNI;
import messenger.TaskQueueOptions;
import selnolix.Dispatcher;
import selnolix.DispatcherBinding;
import selnolix.MainThreadDispatcher;
import selnolix.Marker;
import selnolix.PlatformMessage;
import selnolix.ReplyHandler;
import selnolix.SerialDispatcher;
import tasks.QueuedTask;

/**
 * The messenger between the platform and Dart. Each of Dart's messages goes to the handler set on
 * its channel, on that handler's dispatcher (the main thread unless a background task queue was
 * given), and the handler's answer goes back to the engine. Until buffering is turned off, a
 * message for a channel with no handler waits for one; after that it is answered empty.
 */
public final class MessageDispatcher implements BinaryMessenger2, FlutterJNI.PlatformMessageHandler {
    private static final String TAG = "MessageDispatcher";

    private final FlutterJNI flutterJNI;
    private final Map<String, DispatcherBinding> handlers = new HashMap<>();
    private final Map<String, List<PlatformMessage>> bufferedMessages = new HashMap<>();
    private final Map<Integer, MessageReplyHandler> pendingReplies = new HashMap<>();
    private final WeakHashMap<Marker, Dispatcher> taskQueues = new WeakHashMap<>();
    private final Dispatcher platformDispatcher = new MainThreadDispatcher();
    private final ExecutorService backgroundExecutor = Executors.newCachedThreadPool();
    private final Object lock = new Object();
    private boolean buffering = true;
    private int nextReplyId = 1;

    public MessageDispatcher(FlutterJNI flutterJNI) {
        this.flutterJNI = flutterJNI;
    }

    @Override
    public Marker makeBackgroundTaskQueue(TaskQueueOptions options) {
        Dispatcher dispatcher = options.getIsSerial()
                ? new SerialDispatcher(backgroundExecutor)
                : command -> backgroundExecutor.execute(command);
        Marker taskQueue = new Marker() {
        };
        synchronized (lock) {
            taskQueues.put(taskQueue, dispatcher);
        }
        return taskQueue;
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessenger handler) {
        setMessageHandler(channel, handler, null);
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessenger handler, Marker taskQueue) {
        List<PlatformMessage> waiting;
        DispatcherBinding binding;
        synchronized (lock) {
            if (handler == null) {
                handlers.remove(channel);
                return;
            }
            Dispatcher dispatcher = platformDispatcher;
            if (taskQueue != null) {
                dispatcher = taskQueues.get(taskQueue);
                if (dispatcher == null) {
                    throw new IllegalArgumentException("Unrecognized TaskQueue, use BinaryMessenger to create your TaskQueue (ex makeBackgroundTaskQueue).");
                }
            }
            binding = new DispatcherBinding(handler, dispatcher);
            handlers.put(channel, binding);
            waiting = bufferedMessages.remove(channel);
        }
        if (waiting != null) {
            for (PlatformMessage message : waiting) {
                dispatch(channel, binding, message.payload, message.size, message.nativeHandle);
            }
        }
    }

    /** The channels that have a handler. */
    public List<String> getChannels() {
        synchronized (lock) {
            return new ArrayList<>(handlers.keySet());
        }
    }

    /** Messages for channels with no handler are answered empty from now on. */
    public void disableBufferingIncomingMessages() {
        Map<String, List<PlatformMessage>> waiting;
        synchronized (lock) {
            buffering = false;
            waiting = new HashMap<>(bufferedMessages);
            bufferedMessages.clear();
        }
        for (List<PlatformMessage> messages : waiting.values()) {
            for (PlatformMessage message : messages) {
                flutterJNI.invokePlatformMessageEmptyResponseCallback(message.size);
            }
        }
    }

    @Override
    public void send(String channel, ByteBuffer message) {
        send(channel, message, null);
    }

    @Override
    public void send(String channel, ByteBuffer message, MessageReplyHandler callback) {
        int replyId = 0;
        if (callback != null) {
            synchronized (lock) {
                replyId = nextReplyId++;
                pendingReplies.put(replyId, callback);
            }
        }
        if (message == null) {
            flutterJNI.dispatchEmptyPlatformMessage(channel, replyId);
        } else {
            flutterJNI.dispatchPlatformMessage(channel, message, message.position(), replyId);
        }
    }

    @Override
    public void handleMessageFromDart(String channel, ByteBuffer message, int replyId, long messageData) {
        DispatcherBinding binding;
        synchronized (lock) {
            binding = handlers.get(channel);
            if (binding == null && buffering) {
                bufferedMessages.computeIfAbsent(channel, k -> new ArrayList<>())
                        .add(new PlatformMessage(messageData, message, replyId));
                return;
            }
        }
        dispatch(channel, binding, message, replyId, messageData);
    }

    private void dispatch(String channel, DispatcherBinding binding, ByteBuffer message, int replyId, long messageData) {
        QueuedTask task = () -> {
            if (binding == null) {
                flutterJNI.invokePlatformMessageEmptyResponseCallback(replyId);
                return;
            }
            try {
                binding.messenger.onMessage(message, new ReplyHandler(flutterJNI, replyId));
            } catch (Exception | Error e) {
                Log.e(TAG, "Uncaught exception in binary message listener on " + channel, e);
                flutterJNI.invokePlatformMessageEmptyResponseCallback(replyId);
                if (e instanceof Error) {
                    throw (Error) e;
                }
            } finally {
                flutterJNI.cleanupMessageData(messageData);
            }
        };
        (binding == null ? platformDispatcher : binding.dispatcher).dispatch(task);
    }

    @Override
    public void handlePlatformMessageResponse(int replyId, ByteBuffer reply) {
        MessageReplyHandler callback;
        synchronized (lock) {
            callback = pendingReplies.remove(replyId);
        }
        if (callback != null) {
            try {
                callback.reply(reply);
            } catch (Exception e) {
                Log.e(TAG, "Uncaught exception in binary message reply handler", e);
            }
        }
    }
}
