/*
 * Stand-in for com.google.firebase.firestore.i0_2, an obfuscated class of the app's build (no
 * published jar has it): a call made on the client's queue, selected by kind. Kind 2 runs a
 * transaction on the client: (client, options, update function), giving the transaction's task.
 * Kind 0 runs the app's transaction body once: (instance, body, attempt's handle).
 */
package com.google.firebase.firestore;

import core.ClientContext;

import firestorecore.TransactionHandle;

import java.util.concurrent.Callable;
import java.util.function.Function;

import tasks.Task;

public final class i0_2 implements Callable<Object> {

    private final Object a;
    private final Object b;
    private final Object c;
    private final int kind;

    public i0_2(Object a, Object b, Object c, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object call() {
        if (kind == 0) {
            return ((txn.TransactionCallback) b).apply(new n1_2((TransactionHandle) c, (FirebaseFirestore) a));
        }
        if (kind == 2) {
            Function<TransactionHandle, Task<Object>> update = c instanceof util.Transform
                    ? handle -> (Task<Object>) ((util.Transform) c).compute(handle)
                    : (Function<TransactionHandle, Task<Object>>) c;
            return ((ClientContext) a).transaction((o1_2) b, update);
        }
        throw new IllegalArgumentException("Unknown kind " + kind);
    }
}
