package app.brinolin;

import headers.HeaderKey;
import headers.HeaderSet;

/** The channel to the Firestore back end; each lock guards one credentials provider's token. */
public final class RemoteClient {
    public final Object primaryLock = new Object();
    public final Object secondaryLock = new Object();
    /** The database every call is for ("projects/p/databases/d"); set when the client is made. */
    public String databaseResource;
    /** The channel task (its result opens calls) and the queue calls are made on. */
    public kotlin.Pair<Object, Object> channels;
    public asyncutil.AsyncQueue workQueue;

    private static final HeaderKey RESOURCE_PREFIX = new HeaderKey("google-cloud-resource-prefix", HeaderSet.defaultInfo);
    private static final HeaderKey REQUEST_PARAMS = new HeaderKey("x-goog-request-params", HeaderSet.defaultInfo);

    /** The headers each call starts with: which database it is for. */
    public HeaderSet requestHeaders() {
        HeaderSet headers = new HeaderSet();
        headers.put(RESOURCE_PREFIX, databaseResource);
        headers.put(REQUEST_PARAMS, databaseResource);
        return headers;
    }
}
