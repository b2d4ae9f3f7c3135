package remoteconfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.Executor;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Fetches the settings JSON from settingsUrl (given by whoever builds it) on the executor.
 */
public final class ConfigRequestHandler {
    public final String settingsUrl;
    public final Executor executor;

    public ConfigRequestHandler(String settingsUrl, Executor executor) {
        this.settingsUrl = settingsUrl;
        this.executor = executor;
    }

    /**
     * Suspending: resumes with the response body, or with the failure. The headers are only read
     * before suspending.
     */
    public final Object handleRequest(Map headers, Continuation continuation) {
        ResumeContinuation resume;
        if (continuation instanceof ResumeContinuation && (((ResumeContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            resume = (ResumeContinuation) continuation;
            resume.label -= Integer.MIN_VALUE;
        } else {
            resume = new ResumeContinuation(this, (ContinuationImpl) continuation);
        }
        Object result = resume.result;
        switch (resume.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                resume.label = 1;
                ResumeContinuation resumed = resume;
                this.executor.execute(() -> {
                    Object outcome;
                    try {
                        outcome = fetch(headers);
                    } catch (IOException e) {
                        outcome = ResultKt.createFailure(e);
                    }
                    resumed.resumeWith(outcome);
                });
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 1:
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    private String fetch(Map headers) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(this.settingsUrl).openConnection();
        try {
            connection.setRequestMethod("GET");
            connection.setRequestProperty("Accept", "application/json");
            for (Object entry : headers.entrySet()) {
                Map.Entry header = (Map.Entry) entry;
                connection.setRequestProperty((String) header.getKey(), (String) header.getValue());
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("Bad response code: " + code);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream input = connection.getInputStream()) {
                byte[] chunk = new byte[4096];
                int n;
                while ((n = input.read(chunk)) != -1) {
                    body.write(chunk, 0, n);
                }
            }
            return new String(body.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }
}
