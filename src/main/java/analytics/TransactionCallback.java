package analytics;

import com.google.firebase.firestore.local.p_2;
import com.google.firebase.firestore.local.w_2;

/** A store transaction's body, picked by kind; the one used here (7) collects the store's garbage with the collector. */
public final class TransactionCallback implements providers.ValueProvider {
    private final int kind;
    private final Object store;
    private final Object collector;

    public TransactionCallback(int kind, Object store, Object collector) {
        this.kind = kind;
        this.store = store;
        this.collector = collector;
    }

    @Override
    public Object get() {
        return ((w_2) collector).a((p_2) store);
    }
}
