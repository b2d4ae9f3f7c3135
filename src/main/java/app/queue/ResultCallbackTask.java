/*
 * Runnable that reports an error with code 0 to the callback of the JsonRequest held in
 * info.request. Kind 0 passes the message unchanged; any other kind prefixes it with a notice that
 * the server's JSON was not valid.
 */
package app.queue;

import app.callback.DatabaseInfo;

public final class ResultCallbackTask implements Runnable {
    public final int kind;
    public final DatabaseInfo info;
    public final String message;

    public ResultCallbackTask(DatabaseInfo info, String message, int kind) {
        this.kind = kind;
        this.info = info;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((JsonRequest) this.info.request).callback.handleError(0, this.message);
                return;
            default:
                ((JsonRequest) this.info.request).callback.handleError(0, "Server did not return valid JSON: " + this.message);
                return;
        }
    }
}
