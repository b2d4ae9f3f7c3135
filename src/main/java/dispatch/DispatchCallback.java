package dispatch;

import analytics.AnalyticsClient;

/**
 * A callback chosen by kind. Kind 21 runs when the analytics store was reset: it writes the
 * client's user id back into the store.
 */
public final class DispatchCallback implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final boolean flag;

    public DispatchCallback(int kind, Object target, Object argument, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (kind == 21) {
            AnalyticsClient client = (AnalyticsClient) target;
            AnalyticsClient other = (AnalyticsClient) argument;
            client.database.putValue("store", "user_id", other.userId);
        }
    }
}
