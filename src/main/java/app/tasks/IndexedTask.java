package app.tasks;

import app.bridge2.QueueItPlatformView;

import java.util.HashMap;
import java.util.Map;

/**
 * A task with a number, the kind choosing what it does. Kind 7: the Queue-it view's page answered
 * with an HTTP error (the number): the progress bar hides and Dart gets onError.
 */
public final class IndexedTask implements Runnable {
    public final Object owner;
    public final int number;
    public final int kind;

    public IndexedTask(Object owner, int number, int kind) {
        this.owner = owner;
        this.number = number;
        this.kind = kind;
    }

    @Override
    public void run() {
        QueueItPlatformView view = (QueueItPlatformView) owner;
        view.progressBar.setVisibility(android.view.View.GONE);
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("state", "error");
        arguments.put("error", "httpError");
        arguments.put("code", number);
        view.methodChannel.invokeMethod("onError", arguments);
    }
}
