package app.installations;

import installations.InstallationToken;

import java.util.UUID;

import tasks.Task;
import tasks.Tasks;

/**
 * The app installation's id and auth token. The id is made once per client; the installations
 * server that would issue the token is not reached here, so the token is issued locally for the id
 * with the given lifetime.
 */
public final class InstallationsClient {
    private final String id = UUID.randomUUID().toString();
    private final long tokenLifetimeSecs;

    public InstallationsClient(long tokenLifetimeSecs) {
        this.tokenLifetimeSecs = tokenLifetimeSecs;
    }

    public Task<String> idTask() {
        return Tasks.forResult(id);
    }

    public Task<InstallationToken> tokenTask() {
        return Tasks.forResult(new InstallationToken(id + "." + Long.toHexString(System.currentTimeMillis()), tokenLifetimeSecs));
    }
}
