/*
 * Stand-in for com.google.android.gms.internal.measurement.t_2, an obfuscated class of the app's
 * build that no published jar has: the measurement script evaluator. A block runs its statements in
 * order and gives the last value; a command calls the function its name has in the scope.
 */
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

import scripting.ScriptScope;

public final class t_2 {
    public final int kind;

    public t_2(int kind) {
        this.kind = kind;
    }

    public n_2 c(ScriptScope scope, n_2 value) {
        if (value instanceof m_2) {
            n_2 result = n_2.H1;
            for (n_2 statement : ((m_2) value).a) {
                result = c(scope, statement);
            }
            return result;
        }
        if (value instanceof o_2) {
            o_2 command = (o_2) value;
            List<n_2> arguments = new ArrayList<>();
            for (n_2 argument : command.b) {
                arguments.add(c(scope, argument));
            }
            n_2 callee = scope.get(command.a);
            if (callee instanceof ba_2 && arguments.size() == 1) {
                return ((ba_2) callee).a(arguments.get(0).toString());
            }
            throw new IllegalArgumentException("Command not supported: " + command.a);
        }
        return value;
    }
}
