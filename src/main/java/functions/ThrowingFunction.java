package functions;

import androidx.lifecycle.MutableLiveData;

/** A source's change handed on (kind 1: set as the mediator's own value). */
public final class ThrowingFunction {
    private final Object target;
    private final int kind;

    public ThrowingFunction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void apply(Object value) {
        if (kind == 1) {
            ((MutableLiveData) target).setValue(value);
        } else {
            throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
