package app.continuations;

import app.firestoreproto.AggregationResponseProto;
import app.rpc.RpcMethod;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import rpc.RpcCall;

import tasks.Continuation;
import tasks.Task;
import tasks.Tasks;

/**
 * Continuations of the Firestore client, picked by kind. 13: an aggregation response becomes the
 * aggregate values by the keys the aliases stand for (second: the alias map). 14: the channel the
 * task gave opens a call of the method (second).
 */
public final class TaskContinuation implements Continuation<Object, Object> {

    private final int kind;
    private final Object first;
    private final Object second;

    public TaskContinuation(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object then(Task<Object> task) throws Exception {
        if (!task.isSuccessful()) {
            throw task.getException();
        }
        if (kind == 14) {
            Function<RpcMethod, RpcCall> channel = (Function<RpcMethod, RpcCall>) task.getResult();
            return Tasks.forResult(channel.apply((RpcMethod) second));
        }
        Map<String, String> aliases = (Map<String, String>) second;
        AggregationResponseProto response = (AggregationResponseProto) task.getResult();
        Map<String, Object> values = new HashMap<>();
        for (Map.Entry<String, Object> entry : response.getAggregateFields().entrySet()) {
            values.put(aliases.get(entry.getKey()), entry.getValue());
        }
        return values;
    }
}
