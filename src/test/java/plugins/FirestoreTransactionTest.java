package plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import appcore.AppHandle;

import com.google.firebase.firestore.FirebaseFirestore;

import intl.costco.com.mobile.DartSide;

import io.flutter.plugin.common.EventChannel;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A transaction Dart runs: started event, Dart's answer, then {complete: true} or {appName, error}. */
@RunWith(RobolectricTestRunner.class)
public class FirestoreTransactionTest {

    private DartSide dart;

    private List<Object> eventsAfter(String channel, int count) {
        long end = System.currentTimeMillis() + 30000;
        List<Object> events;
        do {
            dart.idle();
            events = dart.received.stream().filter(r -> r.channel.equals(channel) && r.message != null)
                    .map(DartSide.Received::event).collect(Collectors.toList());
        } while (events.size() < count && System.currentTimeMillis() < end);
        return events;
    }

    private String listen(FirestoreTransactionHandler handler) {
        String channel = "plugins.flutter.io/firebase_firestore/transaction/" + System.nanoTime();
        new EventChannel(dart.activity.engine.getDartExecutor().getBinaryMessenger(), channel).setStreamHandler(handler);
        dart.invoke(channel, "listen", null);
        return channel;
    }

    @Test
    public void transactionWritesWhatDartAnswersThenCompletes() {
        dart = DartSide.start();
        String database = "txn-" + System.nanoTime();
        String host = "dev.flutter.pigeon.cloud_firestore_platform_interface.FirebaseFirestoreHostApi.";
        Object app = new DartSide.Tagged(131, Arrays.asList("[DEFAULT]", null, database));
        Map<String, Object> ada = new HashMap<>();
        ada.put("n", 0L);
        ada.put("city", "Oslo");
        dart.message(host + "documentReferenceSet", Arrays.asList(app,
                new DartSide.Tagged(130, Arrays.asList("users/ada", ada, new DartSide.Tagged(133, Arrays.asList(false, null)), null, null))));
        String id = (String) ((List<?>) dart.message(host + "transactionCreate", Arrays.asList(app, 5000L, 5L))).get(0);
        String channel = "plugins.flutter.io/firebase_firestore/transaction/" + id;
        dart.invoke(channel, "listen", null);
        assertEquals("[DEFAULT]", ((Map<?, ?>) eventsAfter(channel, 1).get(0)).get("appName"));

        // Dart answers SUCCESS with one set command that merges.
        Object merge = new DartSide.Tagged(133, Arrays.asList(true, null));
        Object set = new DartSide.Tagged(140, Arrays.asList(2, "users/ada", Collections.singletonMap("n", 1L), merge));
        dart.message(host + "transactionStoreResult", Arrays.asList(id, 0, Arrays.asList(set)));

        assertEquals(Boolean.TRUE, ((Map<?, ?>) eventsAfter(channel, 2).get(1)).get("complete"));
        FirebaseFirestore firestore = FirebaseFirestore.getInstance(AppHandle.getInstance("[DEFAULT]"), database);
        assertEquals(1L, firestore.client().store.serverDocument("users/ada").get("n"));
        assertEquals("Oslo", firestore.client().store.serverDocument("users/ada").get("city"));
    }

    @Test
    public void transactionGetAnswersTheDocumentDartReads() {
        dart = DartSide.start();
        String host = "dev.flutter.pigeon.cloud_firestore_platform_interface.FirebaseFirestoreHostApi.";
        Object app = new DartSide.Tagged(131, Arrays.asList("[DEFAULT]", null, "txn-" + System.nanoTime()));
        dart.message(host + "documentReferenceSet", Arrays.asList(app, new DartSide.Tagged(130, Arrays.asList("users/ada",
                Collections.singletonMap("name", "Ada"), new DartSide.Tagged(133, Arrays.asList(false, null)), null, null))));
        String id = (String) ((List<?>) dart.message(host + "transactionCreate", Arrays.asList(app, 5000L, 5L))).get(0);
        String channel = "plugins.flutter.io/firebase_firestore/transaction/" + id;
        dart.invoke(channel, "listen", null);
        eventsAfter(channel, 1);

        Object snapshot = ((List<?>) dart.message(host + "transactionGet", Arrays.asList(app, id, "users/ada"))).get(0);
        assertTrue(String.valueOf(snapshot), String.valueOf(snapshot).contains("users/ada, {name=Ada}"));
        dart.message(host + "transactionStoreResult", Arrays.asList(id, 0, Collections.emptyList()));
        assertEquals(Boolean.TRUE, ((Map<?, ?>) eventsAfter(channel, 2).get(1)).get("complete"));
    }

    @Test
    public void noAnswerBeforeTheTimeoutFailsWithAppName() {
        dart = DartSide.start();
        FirebaseFirestore firestore = FirebaseFirestore.getInstance(AppHandle.getInstance("[DEFAULT]"), "txn-" + System.nanoTime());
        FirestoreTransactionHandler handler = new FirestoreTransactionHandler(transaction -> { }, firestore, 10L, 1L);
        String channel = listen(handler);

        Map<?, ?> result = (Map<?, ?>) eventsAfter(channel, 2).get(1);
        assertEquals("[DEFAULT]", result.get("appName"));
        assertTrue(result.containsKey("error"));
    }

    @Test
    public void fewerThanOneAttemptIsRefusedOnListen() {
        dart = DartSide.start();
        FirebaseFirestore firestore = FirebaseFirestore.getInstance(AppHandle.getInstance("[DEFAULT]"), "txn-" + System.nanoTime());
        FirestoreTransactionHandler handler = new FirestoreTransactionHandler(transaction -> { }, firestore, 1000L, 0L);
        String channel = "plugins.flutter.io/firebase_firestore/transaction/" + System.nanoTime();
        new EventChannel(dart.activity.engine.getDartExecutor().getBinaryMessenger(), channel).setStreamHandler(handler);

        assertEquals("error", DartSide.errorCode(() -> dart.invoke(channel, "listen", null)));
    }
}
