package media.screenshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.os.FileObserver;

import intl.costco.com.mobile.DartSide;

import io.flutter.plugin.common.MethodCall;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric's FileObserver watches the folders for created, changed and deleted files; events it
 * can't see (a video being closed) the tests deliver as the system would, on the real file.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenshotMonitorTest {
    private DartSide dart;
    private ScreenshotMonitor monitor;

    @Before
    public void setUp() {
        dart = DartSide.start();
        monitor = (ScreenshotMonitor) dart.activity.engine.getPlugins().get(ScreenshotMonitor.class);
        for (ScreenshotMonitor.ScreenshotDirectory directory : ScreenshotMonitor.ScreenshotDirectory.values()) {
            new File(directory.getPath()).mkdirs();
        }
    }

    @After
    public void tearDown() {
        monitor.stop();
    }

    private static File write(ScreenshotMonitor.ScreenshotDirectory directory, String name, int length) throws IOException {
        File file = new File(directory.getPath() + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file, true)) {
            out.write(new byte[length]);
        }
        return file;
    }

    /** The calls the app made to Dart on the plugin's channel, once there are at least count. */
    private List<MethodCall> calls(int count) {
        long end = System.currentTimeMillis() + 30000;
        List<MethodCall> calls = new ArrayList<>();
        do {
            dart.idle();
            calls.clear();
            for (DartSide.Received received : dart.received) {
                if (received.channel.equals(ScreenshotMonitor.CHANNEL)) {
                    calls.add(received.call());
                }
            }
        } while (calls.size() < count && System.currentTimeMillis() < end);
        return calls;
    }

    /** Stops the folders' watching, so that only the events the test delivers arrive. */
    private void deliverByHand() {
        for (FileObserver observer : monitor.observers) {
            observer.stopWatching();
        }
    }

    @Test
    public void newScreenshotGoesToDartWithItsPath() throws IOException {
        assertEquals(true, dart.invoke(ScreenshotMonitor.CHANNEL, "startListening", null));
        File shot = write(ScreenshotMonitor.ScreenshotDirectory.PICTURES, "Screenshot_1.png", 10);
        MethodCall call = calls(1).get(0);
        assertEquals("screenshot", call.method);
        assertEquals(shot.getPath(), call.arguments);
    }

    @Test
    public void beforeQEachFolderHasItsObserver() throws IOException {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        dart.invoke(ScreenshotMonitor.CHANNEL, "startListening", null);
        assertEquals(ScreenshotMonitor.ScreenshotDirectory.values().length, monitor.observers.size());
        assertTrue(monitor.observers.get(1) instanceof ScreenshotObserver);
        File shot = write(ScreenshotMonitor.ScreenshotDirectory.DCIM, "Screenshot_2.jpg", 10);
        assertEquals(shot.getPath(), calls(1).get(0).arguments);
    }

    @Test
    public void otherFilesAndSecondStartChangeNothing() throws IOException {
        dart.invoke(ScreenshotMonitor.CHANNEL, "startListening", null);
        assertEquals(false, dart.invoke(ScreenshotMonitor.CHANNEL, "startListening", null));
        deliverByHand();
        File notes = write(ScreenshotMonitor.ScreenshotDirectory.PICTURES, "notes.xyz", 10);
        monitor.observers.get(0).onEvent(FileObserver.CREATE, notes.getName());
        monitor.observers.get(0).onEvent(FileObserver.CREATE, "missing.png");
        dart.idle();
        assertTrue(calls(0).isEmpty());
    }

    @Test
    public void videoBeingWrittenIsARecordingUntilClosed() throws IOException {
        dart.invoke(ScreenshotMonitor.CHANNEL, "startListening", null);
        deliverByHand();
        File video = write(ScreenshotMonitor.ScreenshotDirectory.MOVIES, "record.mp4", 10);
        FileObserver folders = monitor.observers.get(0);
        folders.onEvent(FileObserver.CREATE, video.getName());
        folders.onEvent(FileObserver.MODIFY, video.getName());
        assertEquals(true, dart.invoke(ScreenshotMonitor.CHANNEL, "isRecording", null));
        folders.onEvent(FileObserver.CLOSE_WRITE, video.getName());
        List<MethodCall> calls = calls(2);
        assertEquals(2, calls.size());
        assertEquals("screenRecording", calls.get(0).method);
        assertEquals(true, calls.get(0).arguments);
        assertEquals(false, calls.get(1).arguments);
        // Closing made the monitor track the video itself.
        assertTrue(monitor.trackedFiles.containsKey(video.getPath()));
    }

    @Test
    public void refreshSaysRecordingOnlyWhileTheVideoGrows() throws IOException {
        dart.invoke(ScreenshotMonitor.CHANNEL, "startListening", null);
        deliverByHand();
        File video = write(ScreenshotMonitor.ScreenshotDirectory.SCREEN_RECORDER, "screen.mp4", 10);
        ScreenshotMonitor.onVideoModified(monitor);
        FileObserver tracker = monitor.trackedFiles.get(video.getPath());
        tracker.stopWatching();
        tracker.onEvent(FileObserver.MODIFY, null);
        DelayedRefreshTask check = new DelayedRefreshTask(monitor, video, monitor.lastValue);
        check.run();
        assertFalse(monitor.recording);
        write(ScreenshotMonitor.ScreenshotDirectory.SCREEN_RECORDER, "screen.mp4", 5);
        tracker.onEvent(FileObserver.MODIFY, null);
        check.run();
        assertTrue(monitor.recording);
        // Once the video is closed it is no longer tracked, and a late check does nothing.
        tracker.onEvent(FileObserver.CLOSE_WRITE, null);
        monitor.setRecording(false);
        check.run();
        assertFalse(monitor.recording);
    }

    @Test
    public void stoppingEndsTheWatching() {
        dart.invoke(ScreenshotMonitor.CHANNEL, "startListening", null);
        dart.invoke(ScreenshotMonitor.CHANNEL, "stopListening", null);
        assertTrue(monitor.observers.isEmpty());
        assertEquals(DartSide.NOT_IMPLEMENTED, dart.invoke(ScreenshotMonitor.CHANNEL, "takeScreenshot", null));
    }
}
