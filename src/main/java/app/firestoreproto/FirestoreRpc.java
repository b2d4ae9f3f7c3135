package app.firestoreproto;

import app.rpc.RpcMethod;

/** The Firestore service's RPC methods, each described once when first used. */
public final class FirestoreRpc {
    public static volatile RpcMethod runAggregationQueryMethod;

    private FirestoreRpc() {
    }
}
