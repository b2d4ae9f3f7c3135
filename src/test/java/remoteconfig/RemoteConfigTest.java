package remoteconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Executor background = command -> new Thread(command).start();
    private final AtomicInteger requests = new AtomicInteger();
    private volatile int status = 200;
    private HttpServer server;
    private String url;

    @Before
    public void startSettingsServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/settings", exchange -> {
            requests.incrementAndGet();
            byte[] body = "{\"app_quality\":{\"sessions_enabled\":false,\"sampling_rate\":0.25,\"session_timeout_seconds\":1800,\"cache_duration\":3600}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/settings";
    }

    @After
    public void stopSettingsServer() {
        server.stop(0);
    }

    /** Runs a suspending call as a caller coroutine would, and waits for its result. */
    private static Object await(java.util.function.Function<Continuation, Object> call) throws InterruptedException {
        LinkedBlockingQueue<Object> results = new LinkedBlockingQueue<>();
        Continuation<Object> done = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                results.add(result);
            }
        };
        ContinuationImpl caller = new ContinuationImpl(done) {
            @Override
            protected Object invokeSuspend(Object result) {
                return result;
            }
        };
        Object result = call.apply(caller);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? results.poll(10, TimeUnit.SECONDS) : result;
    }

    @Test
    public void fetchStoresTheServerSettingsUntilTheCacheExpires() throws Exception {
        File file = new File(folder.getRoot(), "sessions_settings");
        RemoteConfigRepository repository = new RemoteConfigRepository(new ConfigStateMachine(file, background),
                new ConfigRequestHandler(url, background), Collections.singletonMap("X-Crashlytics-Installation-ID", "abc"));
        assertTrue(repository.cache.hasCacheExpired());

        assertSame(Unit.INSTANCE, await(repository::fetchConfigs));
        assertEquals(Boolean.FALSE, repository.isEnabled());
        assertEquals(0.25, repository.getTimeout(), 0);
        assertEquals("30m", repository.getSettings().toString());

        // Within the cache duration no request is made; the stored file gives the same settings.
        await(repository::fetchConfigs);
        assertEquals(1, requests.get());
        ConfigStateMachine reloaded = new ConfigStateMachine(file, background);
        assertEquals(Integer.valueOf(1800), reloaded.current.sessionTimeoutSeconds);
        assertFalse(reloaded.hasCacheExpired());

        // advance drops the cached settings, so the next fetch asks the server again.
        assertSame(Unit.INSTANCE, await(reloaded::advance));
        assertNull(reloaded.current.sessionsEnabled);
        assertTrue(new ConfigStateMachine(file, background).hasCacheExpired());
    }

    @Test
    public void failedFetchIsLoggedAndKeepsNoSettings() throws Exception {
        status = 500;
        RemoteConfigRepository repository = new RemoteConfigRepository(new ConfigStateMachine(new File(folder.getRoot(), "s"), background),
                new ConfigRequestHandler(url, background), Collections.emptyMap());
        assertSame(Unit.INSTANCE, await(repository::fetchConfigs));
        assertNull(repository.isEnabled());
        assertNull(repository.getSettings());
        ShadowLog.LogItem logged = ShadowLog.getLogsForTag("FirebaseSessions").get(0);
        assertEquals("Error failed to fetch the remote configs: Bad response code: 500", logged.msg);
    }
}
