// Stands in for com.paypal.pyplcheckout.data.api.callbacks.b_2, an obfuscated class of the app's
// build (callbacks merged into one Runnable, the kind choosing which) that no published jar has.
// Kind 5 ends a CameraX shutdown and kind 11 an audio source's release: each completes the
// completer it was given; kind 22 tells an observer (b) a state's value (c).
package com.paypal.pyplcheckout.data.api.callbacks;

import futures.FutureCompleter;

public final class b_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public b_2(int kind, Object target, Object completer) {
        this.a = kind;
        this.b = target;
        this.c = completer;
    }

    @Override
    public void run() {
        if (a == 22) {
            ((app.core.StateObserver) b).onNewData(c);
            return;
        }
        ((FutureCompleter) c).set(null);
    }
}
