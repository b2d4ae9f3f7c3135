package useragent;

import android.content.Context;
import android.webkit.WebSettings;

import java.util.concurrent.Callable;

/** Reads the device's default web user agent; run away from the main thread. */
public final class UserAgentTask implements Callable<String> {
    private final Context context;

    public UserAgentTask(Context context, Object completion) {
        this.context = context;
    }

    @Override
    public String call() {
        return WebSettings.getDefaultUserAgent(context);
    }
}
