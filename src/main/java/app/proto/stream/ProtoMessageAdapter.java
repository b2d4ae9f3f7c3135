package app.proto.stream;

import com.google.protobuf.j0_2;
import com.google.protobuf.k0;
import com.google.protobuf.z1_2;

import rpc.Marshaller;

import checks.Preconditions;

/**
 * ProtoMessageAdapter is a {@link Marshaller} built around a default protobuf message instance
 * and its parser.
 */
public final class ProtoMessageAdapter implements Marshaller {
    public static final ThreadLocal instanceCache = new ThreadLocal<>();
    public final com.google.protobuf.a_2 defaultInstance;
    public final z1_2 parser;
    public final int messageLimit;

    /**
     * Create a new ProtoMessageAdapter.
     *
     * @param type A default instance of the generated protocol buffer message class this adapter
     *             will handle. Must not be null.
     */
    public ProtoMessageAdapter(com.google.protobuf.a_2 type) {
        Preconditions.checkNotNull(type, "defaultInstance cannot be null");
        defaultInstance = type;
        parser = (z1_2) ((com.google.protobuf.k0) type).n(j0_2.GET_PARSER);
        messageLimit = -1;
    }


}
