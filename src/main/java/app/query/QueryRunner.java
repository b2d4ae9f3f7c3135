package app.query;

/** Runs queries through the client; its remote state says whether the back end can be reached. */
public final class QueryRunner {
    public final Client client;

    public QueryRunner(Client client) {
        this.client = client;
    }

    /** The client the queries run on. */
    public static final class Client {
        /** The remote state (app.remote.RemoteState). */
        public volatile Object remote;
    }
}
