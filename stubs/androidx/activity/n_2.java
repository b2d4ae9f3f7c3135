/*
 * Stand-in for androidx.activity.n_2, an obfuscated class of the app's build (tasks merged into one
 * Runnable, the kind choosing which) that no published jar has. Kind 2: the Queue-it view's page
 * failed to load: the progress bar hides and Dart gets onError with the description and code.
 */
package androidx.activity;

import android.view.View;

import app.bridge2.QueueItPlatformView;

import java.util.HashMap;
import java.util.Map;

public final class n_2 implements Runnable {
    public final Object a;
    public final Object b;
    public final int c;
    public final int d;

    public n_2(Object a, Object b, int c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public void run() {
        QueueItPlatformView view = (QueueItPlatformView) a;
        view.progressBar.setVisibility(View.GONE);
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("state", "error");
        arguments.put("error", "webViewError");
        arguments.put("message", b);
        arguments.put("code", c);
        view.methodChannel.invokeMethod("onError", arguments);
    }
}
