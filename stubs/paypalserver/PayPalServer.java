// Stand-in for PayPal's servers as the checkout and auth SDKs reach them: buyer accounts and
// sign-in, the token-to-code endpoint (over HTTP, on this machine: localhost, a free port) and the
// approval of an order. The setting paypal.server.url (a system property) points the SDK stand-ins
// at another server instead.
package paypalserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.paypal.pyplcheckout.data.model.pojo.ShippingAddress;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class PayPalServer {
    /** A buyer's PayPal account. */
    public static final class Account {
        public final String email;
        public final String name;
        public final List<String> wallet;
        public final List<ShippingAddress> addresses;

        public Account(String email, String name, List<String> wallet, List<ShippingAddress> addresses) {
            this.email = email;
            this.name = name;
            this.wallet = wallet;
            this.addresses = addresses;
        }
    }

    private static PayPalServer instance;

    private final HttpServer http;
    private final Gson gson = new Gson();
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, String> payerIds = new ConcurrentHashMap<>();
    /** Access token to the email it was issued for. */
    private final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    /** Authorization code to the email it was issued for. */
    private final Map<String, String> authCodes = new ConcurrentHashMap<>();

    public static synchronized PayPalServer get() {
        if (instance == null) {
            instance = new PayPalServer();
        }
        return instance;
    }

    private PayPalServer() {
        try {
            http = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        http.createContext("/v1/identity/token-to-code", this::tokenToCode);
        http.start();
    }

    /** Where the SDKs reach the server. */
    public String url() {
        String setting = System.getProperty("paypal.server.url");
        return setting != null ? setting : "http://localhost:" + http.getAddress().getPort();
    }

    /** The buyer logs in (opening the account if it is new): a new access token. */
    public String signIn(Account account) {
        accounts.putIfAbsent(account.email, account);
        payerIds.putIfAbsent(account.email, UUID.randomUUID().toString().substring(0, 13).toUpperCase());
        String token = UUID.randomUUID().toString();
        accessTokens.put(token, account.email);
        return token;
    }

    public Account account(String email) {
        return accounts.get(email);
    }

    public String payerId(String email) {
        return payerIds.get(email);
    }

    /** The buyer whose authorization code this is approves the order: its payment id. */
    public String approve(String authCode, String orderId) {
        String email = authCodes.remove(authCode);
        if (email == null) {
            throw new IllegalStateException("Unknown or used authorization code");
        }
        return "PAY-" + UUID.randomUUID().toString().replace("-", "").substring(0, 20).toUpperCase();
    }

    /** POST: a bearer token this server issued, and a client id, get an authorization code. */
    private void tokenToCode(HttpExchange exchange) throws IOException {
        String correlationId = UUID.randomUUID().toString().substring(0, 13);
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        String token = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7) : "";
        String email = accessTokens.get(token);
        JsonObject answer = new JsonObject();
        int status;
        if (!"POST".equals(exchange.getRequestMethod())) {
            status = 405;
            answer.add("result", result("METHOD_NOT_ALLOWED", "Use POST"));
        } else if (email == null) {
            status = 401;
            answer.addProperty("error", "invalid_token");
            answer.addProperty("error_description", "The access token is not valid");
        } else {
            JsonObject request;
            try (InputStream body = exchange.getRequestBody()) {
                request = JsonParser.parseString(new String(body.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
            if (!request.has("client_id") || request.get("client_id").getAsString().isEmpty()) {
                status = 422;
                answer.add("result", result("INVALID_CLIENT", "The client id is missing"));
            } else {
                status = 200;
                String code = UUID.randomUUID().toString();
                authCodes.put(code, email);
                answer.addProperty("authCode", code);
            }
        }
        if (status != 401) {
            JsonObject metadata = new JsonObject();
            metadata.addProperty("correlationId", correlationId);
            answer.add("metadata", metadata);
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject result(String code, String message) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("message", message);
        return result;
    }
}
