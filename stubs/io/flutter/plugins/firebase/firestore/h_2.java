// Stands in for the cloud_firestore plugin's FlutterFirebaseFirestorePlugin (obfuscated h_2), a
// Flutter plugin no registry serves: it keeps the Firestore instances Dart uses and sets up the
// host calls that hand Dart an event channel (bundle loading, document and query snapshots,
// transactions) and the transaction's answer with its writes.
package io.flutter.plugins.firebase.firestore;

import app.engine.EngineBinding;
import app.engine.EnginePlugin;
import app.firestoreconvert.Converters;

import appcore.AppHandle;

import app.mutation.DeleteMutation;
import app.mutation.Mutation;
import app.mutation.Precondition;
import app.tasks.TaskDispatcher;

import channels.BasicMessageChannel;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenSource;
import com.google.firebase.firestore.MetadataChanges;
import com.google.firebase.firestore.a_2;
import com.google.firebase.firestore.b_2;
import com.google.firebase.firestore.c_2;
import com.google.firebase.firestore.d_2;
import com.google.firebase.firestore.e_2;
import com.google.firebase.firestore.e1_2;
import com.google.firebase.firestore.j1_2;
import com.google.firebase.firestore.n1_2;
import com.google.firebase.firestore.v_2;

import eventchannel.StreamHandler;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import messaging.BinaryMessenger2;

import plugins.FirestoreListenStreamHandler;
import plugins.FirestoreTransactionHandler;
import plugins.ListenStreamHandler;

public final class h_2 implements EnginePlugin {

    public static final String METHOD_CHANNEL_NAME = "plugins.flutter.io/firebase_firestore";
    static final String HOST_API = "dev.flutter.pigeon.cloud_firestore_platform_interface.FirebaseFirestoreHostApi.";

    /** The instances Dart has used, with the app they were asked for. */
    public static final HashMap<FirebaseFirestore, Object> h = new HashMap<>();

    private BinaryMessenger2 messenger;
    private final HashMap<String, EventChannel> eventChannels = new HashMap<>();
    /** The running transactions by id: the handler and the attempt Dart's writes go to. */
    private final HashMap<String, FirestoreTransactionHandler> transactionHandlers = new HashMap<>();
    private final HashMap<String, n1_2> transactions = new HashMap<>();

    /**
     * The pigeon codec of the host calls: DocumentReferenceRequest is type 130,
     * FirestorePigeonFirebaseApp 131, PigeonDocumentOption 133, PigeonFirebaseSettings 135 (kept
     * as its list), PigeonGetOptions 136, PigeonQueryParameters 137, PigeonTransactionCommand 140,
     * AggregateQuery 128 and Firestore's FieldPath 192 (its segments); pigeon enums come as their
     * index. Replies write a PigeonValue with its type code, an AggregateQueryResponse as 129.
     */
    public static final class Codec extends StandardMessageCodec {
        public static final Codec INSTANCE = new Codec();

        @Override
        protected void writeValue(ByteArrayOutputStream stream, Object value) {
            if (value instanceof PigeonValue) {
                stream.write(((PigeonValue) value).code);
                writeValue(stream, ((PigeonValue) value).fields);
            } else if (value instanceof k_2) { // AggregateQueryResponse: [type (as its index), field, value]
                stream.write(129);
                writeValue(stream, Arrays.asList(((k_2) value).type.ordinal(), ((k_2) value).b, ((k_2) value).c));
            } else {
                super.writeValue(stream, value);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        protected Object readValueOfType(byte type, ByteBuffer buffer) {
            switch (type & 0xff) {
                case 130:
                    return o_2.fromList((List<Object>) readValue(buffer));
                case 131:
                    return t_2.fromList((List<Object>) readValue(buffer));
                case 133:
                    return o_2.Option.fromList((List<Object>) readValue(buffer));
                case 135:
                    return readValue(buffer);
                case 136:
                    return b0_2.fromList((List<Object>) readValue(buffer));
                case 137:
                    return c0_2.fromList((List<Object>) readValue(buffer));
                case 140:
                    return f0_2.fromList((List<Object>) readValue(buffer));
                case 192:
                    return v_2.a(((List<String>) readValue(buffer)).toArray(new String[0]));
                case 128:
                    return j.fromList((List<Object>) readValue(buffer));
                default:
                    return super.readValueOfType(type, buffer);
            }
        }
    }

    /** The Firestore instance of the app and database Dart names. */
    public static FirebaseFirestore a(t_2 app) {
        synchronized (h) {
            FirebaseFirestore firestore = FirebaseFirestore.getInstance(AppHandle.getInstance(app.a), app.c);
            h.put(firestore, app);
            return firestore;
        }
    }

    /** A host call that answers with one value, or with the error it threw. */
    private interface HostCall {
        Object call(List<Object> args);
    }

    @SuppressWarnings("unchecked")
    private void setUp(String method, HostCall call) {
        new BasicMessageChannel<>(messenger, HOST_API + method, Codec.INSTANCE).setMessageHandler((message, reply) -> {
            r_2 result = new r_2(new ArrayList<>(), reply, 0);
            try {
                result.success(call.call((List<Object>) message));
            } catch (RuntimeException e) {
                result.a(e);
            }
        });
    }

    @Override
    public void onAttachedToEngine(EngineBinding binding) {
        messenger = binding.getBinaryMessenger();
        // The host calls the app's pigeon handler serves, by its variant (queryGet is its last branch).
        String[] hostCalls = {"writeBatchCommit", "namedQueryGet", "persistenceCacheIndexManagerRequest", "clearPersistence",
                "disableNetwork", "enableNetwork", "terminate", "waitForPendingWrites", "setIndexConfiguration", "setLoggingEnabled",
                "documentReferenceSet", "documentReferenceUpdate", "documentReferenceGet", "documentReferenceDelete", "queryGet"};
        for (int i = 0; i < hostCalls.length; i++) {
            new BasicMessageChannel<>(messenger, HOST_API + hostCalls[i], Codec.INSTANCE)
                    .setMessageHandler(new app.bridge.PigeonChannelHandler(15 + i));
        }
        setUp("loadBundle", args -> registerEventChannel(METHOD_CHANNEL_NAME + "/loadBundle",
                new ListenStreamHandler(a((t_2) args.get(0)), (byte[]) args.get(1))));
        setUp("documentReferenceSnapshot", args -> {
            o_2 request = (o_2) args.get(1);
            FirestoreListenStreamHandler handler = new FirestoreListenStreamHandler(0);
            handler.target = a((t_2) args.get(0)).d(request.a);
            return registerEventChannel(METHOD_CHANNEL_NAME + "/document",
                    options(handler, request.e, args.get(2), args.get(3)));
        });
        setUp("querySnapshot", args -> {
            e1_2 query = query((t_2) args.get(0), (String) args.get(1), (Boolean) args.get(2), (c0_2) args.get(3));
            FirestoreListenStreamHandler handler = new FirestoreListenStreamHandler(1);
            handler.target = query;
            b0_2 getOptions = (b0_2) args.get(4);
            return registerEventChannel(METHOD_CHANNEL_NAME + "/query",
                    options(handler, getOptions == null ? null : getOptions.b, args.get(5), args.get(6)));
        });
        setUp("transactionCreate", args -> {
            String id = UUID.randomUUID().toString().toLowerCase();
            FirestoreTransactionHandler handler = new FirestoreTransactionHandler(transaction -> transactions.put(id, transaction),
                    a((t_2) args.get(0)), ((Number) args.get(1)).longValue(), ((Number) args.get(2)).longValue());
            transactionHandlers.put(id, handler);
            registerEventChannel(METHOD_CHANNEL_NAME + "/transaction", id, handler);
            return id;
        });
        // Dart's answer to a started attempt: (id, result SUCCESS 0 / FAILURE 1, commands); on
        // success the commands are written in the attempt, then the attempt goes on to commit.
        setUp("transactionStoreResult", args -> {
            String id = (String) args.get(0);
            if (Integer.valueOf(0).equals(args.get(1)) && args.get(2) != null) {
                for (Object command : (List<Object>) args.get(2)) {
                    transactions.get(id).a.write(mutation((f0_2) command));
                }
            }
            transactionHandlers.get(id).semaphore.release();
            return null;
        });
        // (app, transactionId, path): the document's snapshot as the started attempt reads it.
        setUp("transactionGet", args -> Converters.toSnapshotData(transactions.get((String) args.get(1))
                .c(a((t_2) args.get(0)).d((String) args.get(2))), com.google.firebase.firestore.r_2.NONE));
        // (app, path, parameters, source, queries, isCollectionGroup): the aggregates of the query,
        // computed and answered on the cached pool.
        new BasicMessageChannel<>(messenger, HOST_API + "aggregateQuery", Codec.INSTANCE).setMessageHandler((message, reply) -> {
            List<Object> args = (List<Object>) message;
            List<d_2> fields = new ArrayList<>();
            for (Object aggregate : (List<Object>) args.get(4)) {
                j query = (j) aggregate;
                fields.add(query.a == n_2.COUNT ? new b_2() : query.a == n_2.SUM ? new c_2(v_2.b(query.b), "sum")
                        : new a_2(v_2.b(query.b), "average"));
            }
            e_2 aggregateQuery = new e_2(query((t_2) args.get(0), (String) args.get(1), (Boolean) args.get(5), (c0_2) args.get(2)), fields);
            FlutterFirebasePlugin.cachedThreadPool.execute(new TaskDispatcher(aggregateQuery, l_2.values()[(Integer) args.get(3)],
                    args.get(4), new r_2(new ArrayList<>(), reply, 6), 9));
        });
    }

    /** The write a transaction command asks for. */
    private static Mutation mutation(f0_2 command) {
        String path = command.b;
        switch (command.a) {
            case DELETE_TYPE:
                return new DeleteMutation(path, Precondition.NONE);
            case UPDATE:
                // Keys are dotted field paths.
                List<Object> fieldsAndValues = new ArrayList<>();
                for (Map.Entry<String, Object> field : command.c.entrySet()) {
                    fieldsAndValues.add(field.getKey());
                    fieldsAndValues.add(field.getValue());
                }
                return com.google.firebase.firestore.q_2.updateMutation(path, fieldsAndValues.toArray());
            default: // a set, merged as its option asks
                o_2.Option option = command.d;
                return com.google.firebase.firestore.q_2.setMutation(path, command.c, option != null && Boolean.TRUE.equals(option.a)
                        ? j1_2.d : option != null && option.b != null
                        ? j1_2.a(Converters.toFieldPaths(option.b))
                        : j1_2.c);
        }
    }

    /** The query Dart describes: a collection (or collection group) with its filters, orders, cursors and limit. */
    public static e1_2 query(t_2 app, String path, Boolean collectionGroup, c0_2 parameters) {
        FirebaseFirestore firestore = a(app);
        e1_2 query = Boolean.TRUE.equals(collectionGroup) ? firestore.collectionGroup(path) : firestore.collection(path);
        for (List<Object> where : parameters.a) {
            query = query.where(fieldPath(where.get(0)), (String) where.get(1), where.get(2));
        }
        if (parameters.i != null) {
            query = query.where(filter(parameters.i));
        }
        for (List<Object> order : parameters.b) {
            query = query.orderBy(fieldPath(order.get(0)), (Boolean) order.get(1));
        }
        if (parameters.e != null) {
            query = query.startAt(parameters.e.toArray());
        }
        if (parameters.f != null) {
            query = query.startAfter(parameters.f.toArray());
        }
        if (parameters.g != null) {
            query = query.endAt(parameters.g.toArray());
        }
        if (parameters.h != null) {
            query = query.endBefore(parameters.h.toArray());
        }
        if (parameters.c != null) {
            query = query.limit(parameters.c, false);
        } else if (parameters.d != null) {
            query = query.limit(parameters.d, true);
        }
        return query;
    }

    /** Dart's Filter map: {op: OR or AND, queries: [filters]}, or {fieldPath, op, value}. */
    @SuppressWarnings("unchecked")
    private static e1_2.Filter filter(Map<String, Object> map) {
        if (map.containsKey("queries")) {
            List<e1_2.Filter> parts = new ArrayList<>();
            for (Object part : (List<Object>) map.get("queries")) {
                parts.add(filter((Map<String, Object>) part));
            }
            return new e1_2.Filter(null, (String) map.get("op"), parts);
        }
        return e1_2.fieldFilter(fieldPath(map.get("fieldPath")), (String) map.get("op"), map.get("value"));
    }

    /** A where or orderBy field: a FieldPath as Dart sends it, or a dotted path. */
    private static v_2 fieldPath(Object field) {
        return field instanceof v_2 ? (v_2) field : v_2.b((String) field);
    }

    /** Sets the listener's options from the pigeon values (enums as their index). */
    private static FirestoreListenStreamHandler options(FirestoreListenStreamHandler handler, Object timestampBehavior,
            Object includeMetadataChanges, Object listenSource) {
        handler.metadataChanges = Boolean.TRUE.equals(includeMetadataChanges) ? MetadataChanges.INCLUDE : MetadataChanges.EXCLUDE;
        handler.snapshotOptions = timestampBehavior == null ? com.google.firebase.firestore.r_2.NONE
                : com.google.firebase.firestore.r_2.values()[(Integer) timestampBehavior];
        handler.listenSource = listenSource == null ? ListenSource.DEFAULT : ListenSource.values()[(Integer) listenSource];
        return handler;
    }

    /** Opens an event channel under a new name for the handler; Dart listens to it by that name. */
    private String registerEventChannel(String prefix, StreamHandler handler) {
        return registerEventChannel(prefix, UUID.randomUUID().toString().toLowerCase(), handler);
    }

    /** Opens the event channel prefix/id for the handler. */
    private String registerEventChannel(String prefix, String id, StreamHandler handler) {
        String name = prefix + "/" + id;
        EventChannel channel = new EventChannel(messenger, name);
        channel.setStreamHandler(handler);
        eventChannels.put(name, channel);
        return name;
    }

    /** Stops every event channel the plugin opened, so their listeners end. */
    public void f() {
        for (EventChannel channel : eventChannels.values()) {
            channel.setStreamHandler(null);
        }
        eventChannels.clear();
    }

    @Override
    public void onDetachedFromEngine(EngineBinding binding) {
        f();
        messenger = null;
    }
}
