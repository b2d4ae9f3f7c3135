package app.tasks2;

/** A task that completes a call. */
public class CallTask {
    public interface Call {
        void complete();
    }

    public final Call call;

    public CallTask(Call call) {
        this.call = call;
    }
}
