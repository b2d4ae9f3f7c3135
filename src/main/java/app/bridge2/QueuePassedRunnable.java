package app.bridge2;

import java.util.Map;

import ro.v_2;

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
        switch (kind){
            case 0:
                Map data = v_2.V(new qo.h_2("state", "passed"), new qo.h_2("queueItToken", token));
                owner.methodChannel.a("onQueuePassed", data, null);
                break;
            default:
                Map data2 = v_2.V(new qo.h_2("state", "passed"), new qo.h_2("queueItToken", token));
                owner.methodChannel.a("onQueuePassed", data2, null);
                break;
        }

    }
}
