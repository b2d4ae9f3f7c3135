package app.rpc;

import app.rpcbuild.MethodBuilder;

import rpc.Marshaller;

/** An RPC method: its full name, kind, and how its messages are marshalled. */
public final class RpcMethod {
    public final RpcMethodType type;
    public final String fullName;
    public final boolean sampled;
    public final Marshaller requestMarshaller;
    public final Marshaller responseMarshaller;

    public RpcMethod(RpcMethodType type, String fullName, boolean sampled, Marshaller requestMarshaller,
            Marshaller responseMarshaller) {
        this.type = type;
        this.fullName = fullName;
        this.sampled = sampled;
        this.requestMarshaller = requestMarshaller;
        this.responseMarshaller = responseMarshaller;
    }

    public static MethodBuilder newBuilder() {
        return new MethodBuilder();
    }

    /** "service/method". */
    public static String fullMethodName(String service, String method) {
        return service + "/" + method;
    }
}
