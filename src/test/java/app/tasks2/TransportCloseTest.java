package app.tasks2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.concurrent.BackgroundTaskRunner;
import app.transport.SocketSink;

import buffer.Buffer;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** Closing a transport's socket sink (kind 6) and the background task runner's worker (kind 14). */
public class TransportCloseTest {

    @Test
    public void aFailedFlushIsReportedAndTheSocketIsStillClosed() {
        List<Throwable> reported = new ArrayList<>();
        SocketSink sink = new SocketSink(reported::add);
        sink.buffer.write(new byte[] {1, 2, 3});
        List<String> calls = new ArrayList<>();
        sink.delegate = new SocketSink.Delegate() {
            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                calls.add("write " + byteCount);
                throw new IOException("broken pipe");
            }

            @Override
            public void close() {
                calls.add("close");
            }
        };
        sink.socket = new Socket();
        new TaskRunnable(sink, 6).run();
        assertEquals(Arrays.asList("write 3", "close"), calls);
        assertEquals(1, reported.size());
        assertTrue(sink.socket.isClosed());
    }

    @Test
    public void aFailingTaskHandsTheQueueToANewWorkerAndIsRethrown() {
        List<Runnable> workers = new ArrayList<>();
        BackgroundTaskRunner runner = new BackgroundTaskRunner(new BackgroundTaskRunner.Backend(
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.SECONDS, new SynchronousQueue<>()) {
                    @Override
                    public void execute(Runnable worker) {
                        workers.add(worker);
                    }
                }));
        BackgroundTaskRunner.TaskQueue queue = new BackgroundTaskRunner.TaskQueue("Q1");
        List<String> ran = new ArrayList<>();
        runner.schedule(queue, new BackgroundTaskRunner.Task("fails") {
            @Override
            public void runOnce() {
                throw new IllegalStateException("task failed");
            }
        });
        runner.schedule(queue, new BackgroundTaskRunner.Task("next") {
            @Override
            public void runOnce() {
                ran.add(name);
            }
        });
        Runnable first = workers.get(0);
        int before = workers.size();
        try {
            first.run();
        } catch (IllegalStateException expected) {
            ran.add(expected.getMessage());
        }
        assertEquals(before + 1, workers.size());
        workers.get(workers.size() - 1).run();
        assertEquals(Arrays.asList("task failed", "next"), ran);
    }
}
