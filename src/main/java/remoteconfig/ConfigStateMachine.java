package remoteconfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * The cached sessions settings, kept in a file. Every change replaces the whole value through
 * ReturnValueLambda and is written with the shared serializer.
 */
public final class ConfigStateMachine {
    public final File file;
    public final Executor ioExecutor;
    public volatile ConfigResult current;

    public ConfigStateMachine(File file, Executor ioExecutor) {
        this.file = file;
        this.ioExecutor = ioExecutor;
        ConfigResult stored;
        try (InputStream input = new FileInputStream(file)) {
            stored = (ConfigResult) new SerializerHolder().serializer().readFrom(input);
        } catch (IOException e) {
            stored = (ConfigResult) new SerializerHolder().serializer().getDefaultValue();
        }
        this.current = stored;
    }

    /**
     * Expired when never fetched, or when the cache duration has passed since the last fetch.
     */
    public boolean hasCacheExpired() {
        ConfigResult config = this.current;
        if (config.cacheUpdatedTime == null || config.cacheDurationSeconds == null) {
            return true;
        }
        return System.currentTimeMillis() - config.cacheUpdatedTime >= config.cacheDurationSeconds * 1000L;
    }

    public void updateConfigs(ConfigResult value) throws IOException {
        ConfigResult updated = (ConfigResult) new ReturnValueLambda(value, null).invoke(this.current, null);
        write(updated);
        this.current = updated;
    }

    /**
     * Suspending: drops the cached settings. The file is written on ioExecutor, and the caller
     * resumes once it is.
     */
    public final Object advance(Continuation continuation) {
        StateContinuation state;
        if (continuation instanceof StateContinuation && (((StateContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (StateContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new StateContinuation(this, (ContinuationImpl) continuation);
        }
        Object result = state.result;
        switch (state.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                ConfigResult defaults = (ConfigResult) new SerializerHolder().serializer().getDefaultValue();
                state.machine = this;
                state.label = 1;
                StateContinuation resumed = state;
                this.ioExecutor.execute(() -> {
                    Object outcome;
                    try {
                        updateConfigs(defaults);
                        outcome = Unit.INSTANCE;
                    } catch (IOException e) {
                        outcome = ResultKt.createFailure(e);
                    }
                    resumed.resumeWith(outcome);
                });
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 1:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    private void write(ConfigResult value) throws IOException {
        try (OutputStream output = new FileOutputStream(this.file)) {
            new SerializerHolder().serializer().writeTo(value, output);
        }
    }
}
