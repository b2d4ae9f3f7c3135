package measurement;

import java.util.Map;

/** The measurement uploader; keeps the last answer it was given. */
public class NetworkClient {
    public String lastUrl;
    public int lastCode;
    public Throwable lastError;

    public void onResponse(String url, int code, Throwable error, byte[] body, Map headers) {
        lastUrl = url;
        lastCode = code;
        lastError = error;
    }
}
