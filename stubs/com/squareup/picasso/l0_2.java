/*
 * Stand-in for com.squareup.picasso.l0_2, an obfuscated class of the app's bundled build (no
 * published jar has it): a thread factory by kind; kind 1 makes the background threads that watch
 * the image cache's active resources.
 */
package com.squareup.picasso;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

public final class l0_2 implements ThreadFactory {
    public final int kind;

    public l0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(() -> {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            runnable.run();
        }, "glide-active-resources");
        thread.setDaemon(true);
        return thread;
    }
}
