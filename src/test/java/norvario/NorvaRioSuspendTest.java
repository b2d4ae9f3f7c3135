package norvario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.paypal.android.platform.authsdk.authcommon.ClientConfig;
import com.paypal.android.platform.authsdk.authcommon.model.ResultStatus;
import com.paypal.android.platform.thirdpartytokentocode.data.TokenToCodeApi;
import com.paypal.android.platform.thirdpartytokentocode.domain.TokenToCodeData;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import ng.NorvaRioContext;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The token-to-code call against a server on this machine that answers as each test says. */
@RunWith(RobolectricTestRunner.class)
public class NorvaRioSuspendTest {
    private HttpServer server;
    private String authorization;
    private String request;

    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** The server answers status with body (no body when null). */
    private String serve(int status, String body) throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            authorization = exchange.getRequestHeaders().getFirst("Authorization");
            request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body == null ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return "http://localhost:" + server.getAddress().getPort();
    }

    private static ResultStatus<?> call(String url, String token) {
        ClientConfig config = new ClientConfig("client-9", "app://paypalpay", Collections.singletonMap("appId", "app"),
                Collections.singletonMap("os", "Android"), null);
        return (ResultStatus<?>) NorvaRioSuspendKt.norvaRioSuspend(new NorvaRioContext(config, new TokenToCodeApi(url)),
                new NorvaRioInputData(token, "checkout"), new Continuation<Object>() {
                    @Override
                    public CoroutineContext getContext() {
                        return EmptyCoroutineContext.INSTANCE;
                    }

                    @Override
                    public void resumeWith(Object result) {
                    }
                });
    }

    private static String error(ResultStatus<?> status) {
        ResultStatus.Error error = (ResultStatus.Error) status;
        return error.getError().getError() + "/" + error.getError().getErrorMsg() + "/" + error.getCorrelationId();
    }

    @Test
    public void aCodeComesBackWithItsCorrelationIdAndAnEmptyAnswerIsNoData() throws Exception {
        String url = serve(200, "{\"authCode\":\"C1\",\"metadata\":{\"correlationId\":\"cal-1\"}}");
        ResultStatus<?> status = call(url, "tok");
        assertEquals("C1", ((TokenToCodeData) ((ResultStatus.Success<?>) status).getData()).getAuthCode());
        assertEquals("cal-1", status.getCorrelationId());
        assertEquals("Bearer tok", authorization);
        assertTrue(request.contains("\"intent_name\":\"checkout\"") && request.contains("\"client_id\":\"client-9\""));
        stop();

        String empty = serve(200, null);
        assertEquals("NO_DATA_FOUND/Data not found/null", error(call(empty, null)));
        assertEquals("Bearer", authorization.trim());
    }

    @Test
    public void errorAnswersMapBy401OrNot() throws Exception {
        assertEquals("invalid_token/expired/NO_CAL_ID_WITH_401",
                error(call(serve(401, "{\"error\":\"invalid_token\",\"error_description\":\"expired\"}"), "tok")));
        stop();
        assertEquals("GENERIC_ERROR/GENERIC_ERROR/NO_CAL_ID_WITH_401", error(call(serve(401, "{}"), "tok")));
        stop();
        assertEquals("INTERNAL/boom/cal-9", error(call(serve(500,
                "{\"result\":{\"code\":\"INTERNAL\",\"message\":\"boom\"},\"metadata\":{\"correlationId\":\"cal-9\"}}"), "tok")));
        stop();
        assertEquals("NETWORK_EXCEPTION/network exception/null", error(call(serve(503, null), "tok")));
    }

    @Test
    public void anUnreachableServerIsANetworkException() throws Exception {
        String url = serve(200, "{}");
        stop();
        server = null;
        assertTrue(error(call(url, "tok")).startsWith("NETWORK_EXCEPTION/"));
    }
}
