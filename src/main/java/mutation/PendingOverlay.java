package mutation;

import app.mutation.Mutation;

/** A local write not yet acknowledged, laid over a document, with the batch it belongs to. */
public final class PendingOverlay {
    public final int batchId;
    public final Mutation mutation;

    public PendingOverlay(int batchId, Mutation mutation) {
        this.batchId = batchId;
        this.mutation = mutation;
    }
}
