package http;

import app.session.SessionHolder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A call run on the dispatcher's executor: it counts against its host's limit, answers its
 * callback and then tells the client's dispatcher that it has finished.
 */
public final class AsyncCall implements Runnable {
    public final RealCall call;
    public final HttpCallback responseCallback;
    public AtomicInteger callsPerHost = new AtomicInteger(0);

    public AsyncCall(RealCall call, HttpCallback responseCallback) {
        this.call = call;
        this.responseCallback = responseCallback;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(call.url).openConnection();
            connection.setRequestMethod(call.method);
            int code = connection.getResponseCode();
            InputStream stream = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (stream != null) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = stream.read(buffer)) != -1) {
                    body.write(buffer, 0, read);
                }
                stream.close();
            }
            connection.disconnect();
            responseCallback.onResponse(call, new HttpResponse(code, body.toByteArray()));
        } catch (IOException e) {
            responseCallback.onFailure(call, call.noMoreExchanges(e));
        } finally {
            call.client.dispatcher.setCallbackHelper(this);
        }
    }

    /** A call made by a client; its dispatcher runs it. */
    public static class RealCall extends HttpCall {
        public final Client client;

        public RealCall(Client client, String url, String method) {
            super(url, method);
            this.client = client;
        }

        /** Ends the call's exchanges: it is cancelled and the cause is given back. */
        public IOException noMoreExchanges(IOException cause) {
            controller.cancel();
            return cause;
        }
    }

    /** The HTTP client: the dispatcher its asynchronous calls go through. */
    public static final class Client {
        public final SessionHolder dispatcher;

        public Client(SessionHolder dispatcher) {
            this.dispatcher = dispatcher;
        }
    }
}
