package messaging;

/** Hears that a Firestore transaction has started; FirestoreTransactionHandler keeps one. */
public interface MessageChannel {
    void onTransactionStarted(com.google.firebase.firestore.n1_2 transaction);
}
