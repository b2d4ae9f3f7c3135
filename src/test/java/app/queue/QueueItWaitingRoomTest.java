package app.queue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebViewClient;

import com.queue_it.androidsdk.QueueActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import intl.costco.com.mobile.DartSide;
import o3.c_2;

@RunWith(RobolectricTestRunner.class)
public class QueueItWaitingRoomTest {
    private HttpServer server;
    private volatile int status = 200;
    private volatile String answer = "{}";
    private final AtomicInteger requests = new AtomicInteger();
    private DartSide dart;

    @Before
    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/mobileapp/queue/costcointl/krsale/enqueue", exchange -> {
            requests.incrementAndGet();
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("queueit.server", "http://127.0.0.1:" + server.getAddress().getPort());
        dart = DartSide.start();
    }

    @After
    public void stop() {
        System.clearProperty("queueit.server");
        server.stop(0);
    }

    @Test
    public void theWaitingRoomOpensAndPassingItTellsDart() {
        answer = "{\"QueueUrl\":\"https://costcointl.queue-it.net/?c=costcointl&e=krsale\",\"EventTargetUrl\":\"https://www.costco.co.kr/\",\"RedirectType\":\"queue\"}";
        assertEquals("activateNativeMethod", open());
        Intent intent = awaitStartedActivity();
        assertEquals("https://costcointl.queue-it.net/?c=costcointl&e=krsale", intent.getStringExtra("queueUrl"));

        ActivityController<QueueActivity> queue = Robolectric.buildActivity(QueueActivity.class, intent).setup();
        client(queue).shouldOverrideUrlLoading(queue.get().webView, "https://www.costco.co.kr/?queueittoken=e_krsale~q_1");
        dart.idle();
        Map<String, Object> passed = new HashMap<>();
        passed.put("state", "passed");
        passed.put("queueItToken", "e_krsale~q_1");
        assertEquals(List.of(passed), events("onQueuePassed"));
    }

    @Test
    public void closingTheWaitingRoomTellsDartAndUnregisters() {
        answer = "{\"QueueUrl\":\"https://costcointl.queue-it.net/?c=costcointl&e=krsale\",\"RedirectType\":\"queue\"}";
        open();
        ActivityController<QueueActivity> queue = Robolectric.buildActivity(QueueActivity.class, awaitStartedActivity()).setup();
        client(queue).shouldOverrideUrlLoading(queue.get().webView, "queueit://close");
        dart.idle();
        assertEquals(List.of(Map.of("state", "webViewClosed")), events("onWebViewClosed"));
        assertTrue(queue.get().isFinishing());
        assertEquals("about:blank", shadowOf(queue.get().webView).getLastLoadedUrl());

        queue.destroy();
        dart.idle();
        assertFalse(c_2.a(dart.activity).c(new Intent("on-queue-passed")));
    }

    @Test
    public void aDisabledQueueOrARefusedRequestTellsDart() {
        answer = "{\"RedirectType\":\"disabled\",\"QueueitToken\":\"e_krsale~d\"}";
        open();
        await(() -> !events("onQueueDisabled").isEmpty());
        assertEquals("e_krsale~d", ((Map<?, ?>) events("onQueueDisabled").get(0)).get("queueItToken"));

        status = 400;
        answer = "unknown event";
        open();
        await(() -> !events("onError").isEmpty());
        assertEquals("INVALID_RESPONSE", ((Map<?, ?>) events("onError").get(0)).get("error"));
    }

    @Test
    public void aBadServerAnswerIsRetriedThenReported() {
        answer = "<html>maintenance</html>";
        open();
        await(() -> !events("onError").isEmpty());
        Map<?, ?> error = (Map<?, ?>) events("onError").get(0);
        assertEquals("Queueit_NotAvailable", error.get("error"));
        assertEquals(5, requests.get());
    }

    @Test
    public void withoutConnectivityItRetriesThenReportsNoConnection() {
        ConnectivityManager connectivity = (ConnectivityManager) dart.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        open();
        await(() -> !events("onError").isEmpty());
        assertEquals("NO_CONNECTION", ((Map<?, ?>) events("onError").get(0)).get("error"));
        assertEquals(0, requests.get());
    }

    private Object open() {
        Map<String, Object> args = new HashMap<>();
        args.put("customerId", "costcointl");
        args.put("eventOrAliasId", "krsale");
        return dart.invoke("app/native", "openQueueItWaitingRoom", args);
    }

    private Intent awaitStartedActivity() {
        await(() -> shadowOf(dart.activity).peekNextStartedActivity() != null);
        Intent started = shadowOf(dart.activity).getNextStartedActivity();
        assertEquals(QueueActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    private static WebViewClient client(ActivityController<QueueActivity> queue) {
        return shadowOf(queue.get().webView).getWebViewClient();
    }

    private List<Object> events(String method) {
        return dart.received.stream()
                .filter(received -> received.channel.equals("app/native"))
                .map(DartSide.Received::call)
                .filter(call -> call != null && call.method.equals(method))
                .map(call -> call.arguments)
                .collect(Collectors.toList());
    }

    /** Runs the main thread (its clock going forward) until the condition holds, for at most 10 s. */
    private static void await(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(250, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}
