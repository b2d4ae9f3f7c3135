package media.screenshot;

import android.os.Build;
import android.os.Environment;
import android.os.FileObserver;
import android.os.Handler;
import android.os.Looper;

import app.engine.EngineBinding;
import app.engine.EnginePlugin;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.List;
import java.util.Timer;

/**
 * The screenshot and screen-recording plugin. Once Dart starts it, it watches the screenshot
 * folders: a new image there goes to Dart as "screenshot" with its path; a video being written
 * there means the screen is being recorded, which goes to Dart as "screenRecording". The videos
 * in the folders are tracked one by one, and a video that stops growing ends the recording.
 */
public final class ScreenshotMonitor implements EnginePlugin, MethodChannel.MethodCallHandler {

    public static final String CHANNEL = "media/screenshot";
    /** How long a tracked video may go without growing before its recording counts as ended. */
    public static final long REFRESH_DELAY_MS = 2000L;

    /** The folders where the system keeps screenshots and screen recordings. */
    public enum ScreenshotDirectory {
        PICTURES(Environment.DIRECTORY_PICTURES + "/Screenshots/"),
        DCIM(Environment.DIRECTORY_DCIM + "/Screenshots/"),
        MOVIES(Environment.DIRECTORY_MOVIES + "/"),
        SCREEN_RECORDER(Environment.DIRECTORY_DCIM + "/ScreenRecorder/");

        private final String relativePath;

        ScreenshotDirectory(String relativePath) {
            this.relativePath = relativePath;
        }

        /** The folder's absolute path, ending with a separator. */
        public String getPath() {
            return Environment.getExternalStorageDirectory().getPath() + "/" + relativePath;
        }
    }

    public MethodChannel channel;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The videos being tracked, by path, each with the observer that watches it. */
    public final ConcurrentHashMap<String, FileObserver> trackedFiles = new ConcurrentHashMap<>();
    /** The length the tracked video had when it last grew. */
    public volatile long lastValue;
    public volatile boolean recording;
    /** The observers of the folders, while listening. */
    public final List<FileObserver> observers = new ArrayList<>();
    private boolean listening;
    private Boolean notifiedRecording;
    private Timer timer;

    @Override
    public void onAttachedToEngine(EngineBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(EngineBinding binding) {
        stop();
        channel.setMethodCallHandler(null);
        channel = null;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        switch (call.method) {
            case "startListening":
                result.success(start());
                return;
            case "stopListening":
                stop();
                result.success(null);
                return;
            case "isRecording":
                result.success(recording);
                return;
            default:
                result.notImplemented();
        }
    }

    /** Starts watching the screenshot folders that exist; false when already watching. */
    public synchronized boolean start() {
        if (listening) {
            return false;
        }
        listening = true;
        timer = new Timer("ScreenshotMonitor", true);
        ArrayList<File> folders = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        for (ScreenshotDirectory directory : ScreenshotDirectory.values()) {
            File folder = new File(directory.getPath());
            if (!folder.isDirectory()) {
                continue;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                folders.add(folder);
                paths.add(directory.getPath());
            } else {
                observers.add(new ScreenshotObserver(this, folder.getPath(), directory));
            }
        }
        if (!folders.isEmpty()) {
            observers.add(new MediaFileObserver(this, folders, paths));
        }
        for (FileObserver observer : observers) {
            observer.startWatching();
        }
        trackVideos();
        return true;
    }

    /** Ends the watching of the folders and of the tracked videos. */
    public synchronized void stop() {
        listening = false;
        for (FileObserver observer : observers) {
            observer.stopWatching();
        }
        observers.clear();
        for (FileObserver observer : trackedFiles.values()) {
            observer.stopWatching();
        }
        trackedFiles.clear();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        recording = false;
        notifiedRecording = null;
    }

    /** Tracks each video in the watched folders that is not tracked yet. */
    public synchronized void trackVideos() {
        if (!listening) {
            return;
        }
        for (ScreenshotDirectory directory : ScreenshotDirectory.values()) {
            File[] files = new File(directory.getPath()).listFiles(new FileOnlyFilter());
            if (files == null) {
                continue;
            }
            for (File file : files) {
                String mimeType = getMimeType(file.getPath());
                if (mimeType == null || !mimeType.contains("video") || trackedFiles.containsKey(file.getPath())) {
                    continue;
                }
                FileObserver observer = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                        ? new MediaFileObserver(this, file, file)
                        : new FileChangeObserver(this, file.getPath(), file);
                trackedFiles.put(file.getPath(), observer);
                observer.startWatching();
            }
        }
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
        notifyListener();
    }

    /** Tells Dart the recording state, when it differs from what Dart was last told. */
    public void notifyListener() {
        handler.post(() -> {
            boolean current = recording;
            if (channel == null || Boolean.valueOf(current).equals(notifiedRecording)) {
                return;
            }
            notifiedRecording = current;
            channel.invokeMethod("screenRecording", current, null);
        });
    }

    /** The file's MIME type from its name, or null when unknown. */
    public static String getMimeType(String path) {
        return URLConnection.guessContentTypeFromName(path);
    }

    /** A video in the folders changed otherwise than by being written: tracks the new ones. */
    public static void onVideoModified(ScreenshotMonitor monitor) {
        monitor.trackVideos();
    }

    /**
     * An event on a tracked video. Writing records its length and checks again after
     * REFRESH_DELAY_MS whether it grew since; closing, deleting or moving it ends its tracking.
     */
    public static void handleEvent(ScreenshotMonitor monitor, int event, File file) {
        switch (event) {
            case FileObserver.MODIFY: {
                long length = file.length();
                monitor.lastValue = length;
                synchronized (monitor) {
                    if (monitor.timer != null) {
                        monitor.timer.schedule(new DelayedRefreshTask(monitor, file, length), REFRESH_DELAY_MS);
                    }
                }
                return;
            }
            case FileObserver.CLOSE_WRITE:
            case FileObserver.DELETE_SELF:
            case FileObserver.MOVE_SELF: {
                FileObserver observer;
                synchronized (monitor) {
                    observer = monitor.trackedFiles.remove(file.getPath());
                }
                if (observer != null) {
                    observer.stopWatching();
                }
                return;
            }
            default:
                return;
        }
    }
}
