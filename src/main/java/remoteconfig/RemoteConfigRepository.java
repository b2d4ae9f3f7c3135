package remoteconfig;

import java.io.IOException;
import java.util.Map;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.time.Duration;

import org.json.JSONException;
import org.json.JSONObject;

import coroutinestate.StateHolder;

/**
 * Sessions settings from the server, cached in a ConfigStateMachine. fetchConfigs refreshes them
 * once the cache has expired; while one fetch runs, another call returns at once.
 */
public final class RemoteConfigRepository implements RemoteConfigSource {
    public final ConfigStateMachine cache;
    public final ConfigRequestHandler fetcher;
    public final Map headers;
    public final StateHolder fetchInProgress = new StateHolder();

    public RemoteConfigRepository(ConfigStateMachine cache, ConfigRequestHandler fetcher, Map headers) {
        this.cache = cache;
        this.fetcher = fetcher;
        this.headers = headers;
    }

    @Override
    public final Object fetchConfigs(Continuation continuation) {
        FetchConfigContinuation fetch;
        if (continuation instanceof FetchConfigContinuation && (((FetchConfigContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            fetch = (FetchConfigContinuation) continuation;
            fetch.label -= Integer.MIN_VALUE;
        } else {
            fetch = new FetchConfigContinuation(this, (ContinuationImpl) continuation);
        }
        Object response;
        StateHolder lock;
        switch (fetch.label) {
            case 0: {
                ResultKt.throwOnFailure(fetch.lastResult);
                if (!this.cache.hasCacheExpired()) {
                    return Unit.INSTANCE;
                }
                lock = this.fetchInProgress;
                if (!lock.tryLock()) {
                    return Unit.INSTANCE;
                }
                fetch.stateMachine = lock;
                fetch.label = 1;
                try {
                    response = this.fetcher.handleRequest(this.headers, fetch);
                } catch (RuntimeException e) {
                    lock.unlock();
                    throw e;
                }
                if (response == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return response;
                }
                break;
            }
            case 1:
                lock = fetch.stateMachine;
                response = fetch.lastResult;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        try {
            if (response instanceof Result.Failure) {
                Throwable failure = ((Result.Failure) response).exception;
                new RemoteConfigErrorLogger(2, null).invoke(String.valueOf(failure.getMessage()), null);
            } else {
                store((String) response);
            }
        } finally {
            lock.unlock();
        }
        return Unit.INSTANCE;
    }

    private void store(String body) {
        try {
            JSONObject quality = new JSONObject(body).optJSONObject("app_quality");
            if (quality == null) {
                quality = new JSONObject();
            }
            this.cache.updateConfigs(new ConfigResult(
                    quality.has("sessions_enabled") ? quality.getBoolean("sessions_enabled") : null,
                    quality.has("sampling_rate") ? quality.getDouble("sampling_rate") : null,
                    quality.has("session_timeout_seconds") ? quality.getInt("session_timeout_seconds") : null,
                    quality.has("cache_duration") ? quality.getInt("cache_duration") : null,
                    System.currentTimeMillis()));
        } catch (JSONException | IOException e) {
            new RemoteConfigErrorLogger(2, null).invoke(String.valueOf(e.getMessage()), null);
        }
    }

    @Override
    public Boolean isEnabled() {
        return this.cache.current.sessionsEnabled;
    }

    @Override
    public Duration getSettings() {
        return ConfigDurations.ofSeconds(this.cache.current.sessionTimeoutSeconds);
    }

    @Override
    public Double getTimeout() {
        return this.cache.current.samplingRate;
    }
}
