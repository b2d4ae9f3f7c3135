package configdata;

import java.net.HttpURLConnection;

/** The realtime config update stream of one namespace: where it connects and the headers it sends. */
public final class RealtimeStream {
    public final String namespace;
    private final String baseUrl;
    private final String projectNumber;
    private final String apiKey;

    public RealtimeStream(String baseUrl, String projectNumber, String namespace, String apiKey) {
        this.baseUrl = baseUrl;
        this.projectNumber = projectNumber;
        this.namespace = namespace;
        this.apiKey = apiKey;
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
