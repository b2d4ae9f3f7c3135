/*
 * Adapts an event-channel stream handler to one of four target shapes chosen by kind: onListen
 * stores the incoming sink on the target and onCancel clears it again, so a listen followed by a
 * cancel leaves the target as it was found.
 */
package player;

public final class ListenerAdapter implements eventchannel.StreamHandler {
    /**
     * Selects the branch in both callbacks: 0 means a container holding a dispatcher, 1 means this
     * object keeps the sink in target, 2 means a stream state, and any other value means a sink
     * holder.
     */
    public final int kind;
    public Object target;

    /**
     * The no-argument form uses kind 1, where target starts null and later holds the sink itself.
     */
    public ListenerAdapter() {
        this.kind = 1;
    }

    public ListenerAdapter(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onCancel(Object arguments) {
        switch (kind) {
            case 0:
                {
                    app.dispatch.EventDispatcher dispatcher = (app.dispatch.EventDispatcher) ((app.wrapper.Container) this.target).value;
                    dispatcher.sink = null;
                    dispatcher.update();
                    return;
                }
            case 1:
                this.target = null;
                return;
            case 2:
                ((rj.EventStreamState) this.target).sink = null;
                return;
            default:
                ((xk.SinkHolder) this.target).sink = null;
                return;
        }
    }

    @Override
    public final void onListen(Object arguments, eventchannel.EventSink fn) {
        switch (kind) {
            case 0:
                {
                    // Kind 0 wraps the sink before storing it, and update is called after every
                    // sink change, on listen and on cancel alike.
                    io.branch.referral.x_2 wrapped = new io.branch.referral.x_2(fn, 10);
                    app.dispatch.EventDispatcher dispatcher = (app.dispatch.EventDispatcher) ((app.wrapper.Container) this.target).value;
                    dispatcher.sink = wrapped;
                    dispatcher.update();
                    return;
                }
            case 1:
                this.target = fn;
                return;
            case 2:
                ((rj.EventStreamState) this.target).sink = fn;
                return;
            // Any kind other than 0, 1 or 2 lands here, so the target must be a sink holder or the
            // cast throws.
            default:
                ((xk.SinkHolder) this.target).sink = fn;
                return;
        }
    }
}
