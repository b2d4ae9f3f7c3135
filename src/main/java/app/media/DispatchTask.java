package app.media;

import com.google.android.material.datepicker.c_2;

/** Hands a holder's new state to its listener on the holder's handler thread (kind 1). */
public final class DispatchTask implements Runnable {
    private final c_2 source;
    private final Object value;
    private final int kind;

    public DispatchTask(c_2 source, Object value, int kind) {
        this.source = source;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1 && source.listener != null) {
            source.listener.accept(value);
        }
    }
}
