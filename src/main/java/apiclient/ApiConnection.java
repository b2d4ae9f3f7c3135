package apiclient;

import clients.ApiClient;

/** A connection of an API client; resume takes it out of suspension. */
public class ApiConnection {
    public final ApiClient client;
    public boolean suspended;

    public ApiConnection(ApiClient client) {
        this.client = client;
    }

    public void resume() {
        suspended = false;
    }
}
