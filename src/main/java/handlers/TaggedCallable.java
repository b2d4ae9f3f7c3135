package handlers;

import com.bumptech.glide.f_2;

import config.ConfigClient;

import java.util.concurrent.Callable;

/** A call run on an executor, selected by kind: 3 sets a config client's defaults from a container. */
public final class TaggedCallable implements Callable<Object> {

    private final int kind;
    private final Object target;
    private final Object arg;

    public TaggedCallable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public Object call() {
        if (kind == 3) {
            ((ConfigClient) target).setDefaults((f_2) arg);
            return null;
        }
        throw new IllegalArgumentException("Unknown kind " + kind);
    }
}
