/*
 * Stand-in for the server side of the 3-D Secure payment-authentication SDK (the Cardinal
 * service and the card issuer's ACS), and for the merchant back end that asks it for a challenge.
 * An HTTP server on this machine (loopback, a free port): start() points the SDK's settings
 * cardinal.staging.url and cardinal.production.url at it.
 *
 *   POST /v1/init      {jwt, deviceData}                -> {consumerSessionId}   (HS256 JWT checked)
 *   POST /v1/setup     {referenceId, deviceData}        -> {referenceId}
 *   POST /v1/continue  {appKey, consumerSessionId, transactionId} (bearer JWT) -> {}
 *   POST /v1/validate  {consumerSessionId, acsTransID, threeDSServerTransID} (bearer JWT) -> {serverJwt}
 *                      (the result, signed ES256 with the service's key: cardinal.staging.key / .production.key)
 *   POST /acs/challenge  CReq -> CRes
 */
package cardinalserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class CardinalServer {
    /** Wrong answers allowed before the challenge fails. */
    public static final int MAX_ATTEMPTS = 3;

    /** One challenge the ACS holds: its kind, the right answer and where it stands. */
    public static final class Challenge {
        public final String threeDSServerTransID = UUID.randomUUID().toString();
        public final String acsTransID = UUID.randomUUID().toString();
        public final String uiType;
        /** The right entry: the code (01, 05), the key (02), the comma-joined keys (03). */
        public final String answer;
        public final boolean askWhitelisting;
        /** The continue payload for the SDK: Base64 of {acsUrl, cres}. */
        public String payload;
        public volatile boolean oobApproved;
        public volatile int attempts;
        public volatile String transStatus;
        public volatile boolean cancelled;
        public volatile String whitelistingDataEntry;
        public volatile int resends;
        public final List<JSONObject> requests = Collections.synchronizedList(new ArrayList<>());

        Challenge(String uiType, String answer, boolean askWhitelisting) {
            this.uiType = uiType;
            this.answer = answer;
            this.askWhitelisting = askWhitelisting;
        }
    }

    private final String apiKeyId;
    private final String apiKey;
    private final String orgUnitId;
    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final KeyPair signingKey;
    private final Map<String, JSONObject> sessions = new ConcurrentHashMap<>();
    private final Map<String, Challenge> challenges = new ConcurrentHashMap<>();
    public final Map<String, String> setups = new ConcurrentHashMap<>();
    public final List<JSONObject> continues = Collections.synchronizedList(new ArrayList<>());

    private CardinalServer(String apiKeyId, String apiKey, String orgUnitId) throws IOException {
        this.apiKeyId = apiKeyId;
        this.apiKey = apiKey;
        this.orgUnitId = orgUnitId;
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(new ECGenParameterSpec("secp256r1"));
            this.signingKey = generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/v1/init", exchange -> handle(exchange, this::init));
        server.createContext("/v1/setup", exchange -> handle(exchange, this::setup));
        server.createContext("/v1/continue", exchange -> handle(exchange, this::continued));
        server.createContext("/v1/validate", exchange -> handle(exchange, this::validate));
        server.createContext("/acs/challenge", exchange -> handle(exchange, this::challenge));
        server.start();
    }

    /** Starts the service for one merchant account and points the SDK's settings at it. */
    public static CardinalServer start(String apiKeyId, String apiKey, String orgUnitId) throws IOException {
        CardinalServer started = new CardinalServer(apiKeyId, apiKey, orgUnitId);
        System.setProperty("cardinal.staging.url", started.url());
        System.setProperty("cardinal.production.url", started.url());
        String key = Base64.getEncoder().encodeToString(started.signingKey.getPublic().getEncoded());
        System.setProperty("cardinal.staging.key", key);
        System.setProperty("cardinal.production.key", key);
        return started;
    }

    public String url() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort();
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("cardinal.staging.url");
        System.clearProperty("cardinal.production.url");
        System.clearProperty("cardinal.staging.key");
        System.clearProperty("cardinal.production.key");
    }

    // ---- the merchant back end's side ----

    /** A server JWT as the merchant's server signs it, valid for lifetimeSeconds. */
    public String serverJwt(long lifetimeSeconds) {
        long now = System.currentTimeMillis() / 1000;
        try {
            JSONObject claims = new JSONObject()
                    .put("jti", UUID.randomUUID().toString())
                    .put("iat", now)
                    .put("exp", now + lifetimeSeconds)
                    .put("iss", apiKeyId)
                    .put("OrgUnitId", orgUnitId);
            return sign(claims, apiKey);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A lookup that needs a challenge of acsUiType uiType ("01" to "05"): the ACS makes the
     * challenge and its answer, and the continue payload the merchant hands the app.
     */
    public Challenge lookup(String uiType, boolean askWhitelisting) {
        String answer;
        switch (uiType) {
            case "02": answer = "phone"; break;
            case "03": answer = "street,school"; break;
            case "04": answer = ""; break;
            default: answer = String.format("%06d", random.nextInt(1_000_000));
        }
        Challenge challenge = new Challenge(uiType, answer, askWhitelisting);
        challenges.put(challenge.acsTransID, challenge);
        try {
            JSONObject payload = new JSONObject()
                    .put("acsUrl", url() + "/acs/challenge")
                    .put("cres", screen(challenge, null));
            challenge.payload = Base64.getEncoder().encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return challenge;
    }

    /** The cardholder approves the purchase in the bank's app (out-of-band challenges). */
    public void approveOob(String acsTransID) {
        challenges.get(acsTransID).oobApproved = true;
    }

    public Challenge challenge(String acsTransID) {
        return challenges.get(acsTransID);
    }

    // ---- endpoints ----

    private interface Endpoint {
        JSONObject answer(JSONObject body, String bearer) throws Refusal, JSONException;
    }

    private static final class Refusal extends Exception {
        final int status;
        final int number;

        Refusal(int status, int number, String description) {
            super(description);
            this.status = status;
            this.number = number;
        }
    }

    private void handle(HttpExchange exchange, Endpoint endpoint) throws IOException {
        int status = 200;
        JSONObject answer;
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                throw new Refusal(405, 1000, "POST only");
            }
            JSONObject body = new JSONObject(read(exchange.getRequestBody()));
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            String bearer = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7) : null;
            answer = endpoint.answer(body, bearer);
        } catch (Refusal refusal) {
            status = refusal.status;
            answer = error(refusal.number, refusal.getMessage());
        } catch (JSONException e) {
            status = 400;
            answer = error(1001, "Bad request: " + e.getMessage());
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JSONObject error(int number, String description) {
        try {
            return new JSONObject().put("ErrorNumber", number).put("ErrorDescription", description);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private JSONObject init(JSONObject body, String bearer) throws Refusal, JSONException {
        verify(body.optString("jwt", ""));
        String sessionId = UUID.randomUUID().toString();
        sessions.put(sessionId, new JSONObject().put("deviceData", body.optString("deviceData", "")));
        return new JSONObject().put("consumerSessionId", sessionId);
    }

    private JSONObject setup(JSONObject body, String bearer) throws Refusal, JSONException {
        String reference = body.getString("referenceId");
        String deviceData = body.optString("deviceData", "");
        try {
            new JSONObject(new String(Base64.getDecoder().decode(deviceData), StandardCharsets.UTF_8)).getString("sdkAppID");
        } catch (IllegalArgumentException | JSONException e) {
            throw new Refusal(400, 1002, "Device data is missing or unreadable");
        }
        setups.put(reference, deviceData);
        return new JSONObject().put("referenceId", reference);
    }

    private JSONObject continued(JSONObject body, String bearer) throws Refusal, JSONException {
        verify(bearer == null ? "" : bearer);
        if (!sessions.containsKey(body.optString("consumerSessionId"))) {
            throw new Refusal(404, 1003, "Unknown consumer session");
        }
        continues.add(body);
        return new JSONObject();
    }

    private JSONObject validate(JSONObject body, String bearer) throws Refusal, JSONException {
        verify(bearer == null ? "" : bearer);
        String sessionId = body.getString("consumerSessionId");
        if (!sessions.containsKey(sessionId)) {
            throw new Refusal(404, 1003, "Unknown consumer session");
        }
        Challenge challenge = challenges.get(body.getString("acsTransID"));
        if (challenge == null || challenge.transStatus == null) {
            throw new Refusal(404, 1004, "No finished challenge for this transaction");
        }
        long now = System.currentTimeMillis() / 1000;
        JSONObject claims = new JSONObject()
                .put("jti", UUID.randomUUID().toString())
                .put("iat", now)
                .put("iss", "CardinalServer")
                .put("ConsumerSessionId", sessionId)
                .put("Payload", new JSONObject()
                        .put("ActionCode", "Y".equals(challenge.transStatus) ? "SUCCESS" : "FAILURE")
                        .put("ErrorNumber", 0)
                        .put("Payment", new JSONObject().put("ExtendedData", new JSONObject()
                                .put("PAResStatus", challenge.transStatus)
                                .put("ThreeDSServerTransactionId", challenge.threeDSServerTransID))));
        return new JSONObject().put("serverJwt", signEs256(claims));
    }

    /** The ACS: checks the answer of a CReq and says what comes next. */
    private JSONObject challenge(JSONObject creq, String bearer) throws Refusal, JSONException {
        if (!"CReq".equals(creq.optString("messageType"))) {
            throw new Refusal(400, 1005, "Not a CReq");
        }
        Challenge challenge = challenges.get(creq.getString("acsTransID"));
        if (challenge == null || !challenge.threeDSServerTransID.equals(creq.optString("threeDSServerTransID"))) {
            throw new Refusal(404, 1006, "Unknown transaction");
        }
        if (challenge.transStatus != null) {
            throw new Refusal(409, 1007, "The challenge has ended");
        }
        challenge.requests.add(creq);
        if (creq.has("challengeCancel")) {
            challenge.cancelled = true;
            return end(challenge, "N");
        }
        if ("Y".equals(creq.optString("resendChallenge"))) {
            challenge.resends++;
            return screen(challenge, "A new code has been sent.");
        }
        if (creq.has("whitelistingDataEntry")) {
            challenge.whitelistingDataEntry = creq.getString("whitelistingDataEntry");
        }
        boolean right;
        switch (challenge.uiType) {
            case "03":
                right = new HashSet<>(Arrays.asList(creq.optString("challengeDataEntry").split(",")))
                        .equals(new HashSet<>(Arrays.asList(challenge.answer.split(","))));
                break;
            case "04":
                right = creq.optBoolean("oobContinue") && challenge.oobApproved;
                break;
            case "05":
                right = ("otp=" + challenge.answer).equals(creq.optString("challengeHTMLDataEntry"));
                break;
            default:
                right = challenge.answer.equals(creq.optString("challengeDataEntry"));
        }
        if (right) {
            return end(challenge, "Y");
        }
        challenge.attempts++;
        if (challenge.attempts >= MAX_ATTEMPTS) {
            return end(challenge, "N");
        }
        int left = MAX_ATTEMPTS - challenge.attempts;
        return screen(challenge, "04".equals(challenge.uiType)
                ? "The purchase is not approved yet. Approve it in your bank's app, then continue."
                : "That was not right. " + left + (left == 1 ? " try" : " tries") + " left.");
    }

    private JSONObject end(Challenge challenge, String transStatus) throws JSONException {
        challenge.transStatus = transStatus;
        return base(challenge).put("challengeCompletionInd", "Y").put("transStatus", transStatus);
    }

    private JSONObject base(Challenge challenge) throws JSONException {
        return new JSONObject()
                .put("messageType", "CRes")
                .put("messageVersion", "2.2.0")
                .put("threeDSServerTransID", challenge.threeDSServerTransID)
                .put("acsTransID", challenge.acsTransID);
    }

    /** The challenge screen as a CRes; notice, when given, replaces the information text. */
    private JSONObject screen(Challenge challenge, String notice) throws JSONException {
        JSONObject cres = base(challenge)
                .put("acsUiType", challenge.uiType)
                .put("challengeCompletionInd", "N")
                .put("challengeInfoHeader", "Purchase Authentication");
        switch (challenge.uiType) {
            case "01":
                cres.put("challengeInfoText", notice != null ? notice : "Enter the code we sent to your phone.")
                        .put("challengeInfoLabel", "Code")
                        .put("submitAuthenticationLabel", "Submit")
                        .put("resendInformationLabel", "Send a new code");
                break;
            case "02":
                cres.put("challengeInfoText", notice != null ? notice : "Where should we send your code?")
                        .put("challengeSelectInfo", new JSONArray()
                                .put(new JSONObject().put("phone", "Mobile ending 1234"))
                                .put(new JSONObject().put("email", "Email j***@example.com")))
                        .put("submitAuthenticationLabel", "Next");
                break;
            case "03":
                cres.put("challengeInfoText", notice != null ? notice : "Which of these have you known?")
                        .put("challengeSelectInfo", new JSONArray()
                                .put(new JSONObject().put("street", "Elm Street"))
                                .put(new JSONObject().put("car", "A red car"))
                                .put(new JSONObject().put("school", "Hill School")))
                        .put("submitAuthenticationLabel", "Submit");
                break;
            case "04":
                cres.put("challengeInfoText", notice != null ? notice : "Approve the purchase in your bank's app.")
                        .put("oobContinueLabel", "I have approved");
                break;
            default:
                String page = "<html><body><p>" + (notice != null ? notice : "Enter the code we sent you.") + "</p>"
                        + "<form action=\"HTTPS://EMV3DS/challenge\" method=\"get\">"
                        + "<input type=\"text\" name=\"otp\"/><input type=\"submit\" value=\"Submit\"/></form></body></html>";
                cres.put("acsHTML", Base64.getUrlEncoder().withoutPadding().encodeToString(page.getBytes(StandardCharsets.UTF_8)));
        }
        if (challenge.askWhitelisting) {
            cres.put("whitelistingInfoText", "Trust this merchant for future purchases?");
        }
        return cres;
    }

    // ---- JWTs ----

    /** Checks an HS256 JWT of this merchant account: signature, issuer, org unit and expiry. */
    private void verify(String jwt) throws Refusal {
        String[] parts = jwt.split("\\.");
        if (parts.length != 3) {
            throw new Refusal(401, 1010, "The JWT is malformed");
        }
        try {
            JSONObject header = new JSONObject(decode(parts[0]));
            if (!"HS256".equals(header.optString("alg"))) {
                throw new Refusal(401, 1011, "The JWT must be signed with HS256");
            }
            byte[] expected = hmac(parts[0] + "." + parts[1], apiKey);
            if (!MessageDigest.isEqual(expected, Base64.getUrlDecoder().decode(parts[2]))) {
                throw new Refusal(401, 1012, "The JWT signature does not match");
            }
            JSONObject claims = new JSONObject(decode(parts[1]));
            if (!apiKeyId.equals(claims.optString("iss"))) {
                throw new Refusal(401, 1013, "The JWT issuer is unknown");
            }
            if (!orgUnitId.equals(claims.optString("OrgUnitId"))) {
                throw new Refusal(401, 1014, "The JWT org unit is unknown");
            }
            if (claims.optLong("exp", 0) <= System.currentTimeMillis() / 1000) {
                throw new Refusal(401, 1015, "The JWT has expired");
            }
        } catch (JSONException | IllegalArgumentException e) {
            throw new Refusal(401, 1010, "The JWT is malformed");
        }
    }

    private static String sign(JSONObject claims, String key) {
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        String head = encoder.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + encoder.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        return head + "." + encoder.encodeToString(hmac(head, key));
    }

    /** The service's own signature: ES256, R || S as JWS has it. */
    private String signEs256(JSONObject claims) {
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        String head = encoder.encodeToString("{\"alg\":\"ES256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + encoder.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        try {
            Signature signature = Signature.getInstance("SHA256withECDSAinP1363Format");
            signature.initSign(signingKey.getPrivate());
            signature.update(head.getBytes(StandardCharsets.UTF_8));
            return head + "." + encoder.encodeToString(signature.sign());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] hmac(String text, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String decode(String part) {
        return new String(Base64.getUrlDecoder().decode(part), StandardCharsets.UTF_8);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toString("UTF-8");
    }
}
