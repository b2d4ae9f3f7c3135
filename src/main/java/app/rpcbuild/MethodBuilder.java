package app.rpcbuild;

import app.rpc.RpcMethod;
import app.rpc.RpcMethodType;

import rpc.Marshaller;

/** Builds an {@link RpcMethod}; the type, name and both marshallers must be set. */
public final class MethodBuilder {
    public RpcMethodType type;
    public String fullName;
    public boolean sampled;
    public Marshaller requestMarshaller;
    public Marshaller responseMarshaller;

    public RpcMethod build() {
        if (type == null || fullName == null || requestMarshaller == null || responseMarshaller == null) {
            throw new IllegalStateException("type, fullName and both marshallers must be set");
        }
        return new RpcMethod(type, fullName, sampled, requestMarshaller, responseMarshaller);
    }
}
