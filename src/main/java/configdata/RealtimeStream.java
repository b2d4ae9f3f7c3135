package configdata;

import java.net.HttpURLConnection;

/** The realtime config update stream of one namespace: where it connects and the headers it sends. */
public final class RealtimeStream {
    public final String namespace;
    private final String baseUrl;
    private final String projectNumber;
    private final String apiKey;
    /** Also the realtime fetcher (TaskRunnable kind 5): its state and the services it uses. */
    public boolean isFetching;
    public boolean inBackground;
    public int listenerCount;
    public final ConfigMetadata metadata = new ConfigMetadata();
    public Object installations;
    public java.util.concurrent.ScheduledExecutorService executor;

    public RealtimeStream(String baseUrl, String projectNumber, String namespace, String apiKey) {
        this.baseUrl = baseUrl;
        this.projectNumber = projectNumber;
        this.namespace = namespace;
        this.apiKey = apiKey;
    }

    public synchronized boolean canFetch() {
        return listenerCount > 0 && !isFetching && !inBackground;
    }

    /** Runs the fetch again once the backoff has ended; until then no fetch is running. */
    public void scheduleRetry() {
        synchronized (this) {
            isFetching = false;
        }
        long delay = Math.max(0L, metadata.backoffMetadata().backoffEnd.getTime() - System.currentTimeMillis());
        executor.schedule(new app.tasks2.TaskRunnable(this, 5), delay, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    public String buildUrl(String namespace) {
        return baseUrl + "/v1/projects/" + projectNumber + "/namespaces/" + namespace + ":streamFetchInvalidations";
    }

    public void setRequestHeaders(HttpURLConnection connection, String installationId, String installationToken) {
        connection.setRequestProperty("X-Goog-Firebase-Installations-Auth", installationToken);
        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept", "application/json");
        connection.setDoOutput(true);
        connection.setRequestProperty("X-Firebase-Installation-Id", installationId);
    }
}
