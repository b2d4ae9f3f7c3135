package scripting;

import com.google.android.gms.internal.measurement.n_2;
import com.google.android.gms.internal.measurement.t_2;

import java.util.HashMap;
import java.util.Map;

/** Names defined while a measurement script runs; a child scope sees its parent's names. */
public final class ScriptScope {
    public final ScriptScope parent;
    public final t_2 evaluator;
    private final Map<String, n_2> values = new HashMap<>();

    public ScriptScope(ScriptScope parent, t_2 evaluator) {
        this.parent = parent;
        this.evaluator = evaluator;
    }

    public ScriptScope createChild() {
        return new ScriptScope(this, evaluator);
    }

    public void define(String name, n_2 value) {
        values.put(name, value);
    }

    /** The value of the name here or in a parent scope; undefined when none has it. */
    public n_2 get(String name) {
        for (ScriptScope scope = this; scope != null; scope = scope.parent) {
            n_2 value = scope.values.get(name);
            if (value != null) {
                return value;
            }
        }
        return n_2.H1;
    }
}
