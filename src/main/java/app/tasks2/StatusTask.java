package app.tasks2;

import status.CallStatus;

/** Sets a subchannel's status on its executor (kind 0: the subchannel is closed). */
public class StatusTask implements Runnable {
    public final Subchannel subchannel;
    public final CallStatus status;
    public final int kind;

    public StatusTask(Subchannel subchannel, CallStatus status, int kind) {
        this.subchannel = subchannel;
        this.status = status;
        this.kind = kind;
    }

    @Override
    public void run() {
        subchannel.status = status;
        if (kind == 0 && subchannel.activeTransport != null) {
            subchannel.activeTransport.shutdown(status);
            subchannel.activeTransport = null;
        }
    }
}
