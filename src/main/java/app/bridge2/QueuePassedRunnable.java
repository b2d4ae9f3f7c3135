/*
 * Posted to the UI thread when a queue token is found, it sends onQueuePassed with state passed
 * and the token over the owning platform view's method channel.
 */
package app.bridge2;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Runnable for notifying the method channel that the queue was passed
 */
public final class QueuePassedRunnable implements Runnable {
    public final int kind;
    public final String token;
    public final QueueItPlatformView owner;

    public QueuePassedRunnable(String token, QueueItPlatformView owner, int kind) {
        this.kind = kind;
        this.token = token;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Both branches send the identical payload; the web view client uses kind 0 for a token
        // found in the query and 1 for one found in the fragment.
        switch (kind){
            case 0:
                Map data = MapsKt.mapOf(new Pair("state", "passed"), new Pair("queueItToken", token));
                owner.methodChannel.invokeMethod("onQueuePassed", data, null);
                break;
            default:
                Map data2 = MapsKt.mapOf(new Pair("state", "passed"), new Pair("queueItToken", token));
                owner.methodChannel.invokeMethod("onQueuePassed", data2, null);
                break;
        }

    }
}
