package app.remote;

import app.brinolin.RemoteClient;
import app.services.QuerySerializer;

import asyncutil.AsyncQueue;

/** The client's back end: how queries are encoded, the datastore they go to, and its queue. */
public final class RemoteBackend {
    public final QuerySerializer serializer;
    public final RemoteClient datastore;
    public final AsyncQueue queue;

    public RemoteBackend(QuerySerializer serializer, RemoteClient datastore, AsyncQueue queue) {
        this.serializer = serializer;
        this.datastore = datastore;
        this.queue = queue;
    }
}
