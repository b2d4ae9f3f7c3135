package cardinalsdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.solretix.crypto.Strings;
import com.solretix.crypto.ry;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import callback.CardinalValidationListener;
import cardinalserver.CardinalServer;
import validation.CardinalValidationResult;

/** Runs the SDK against the service stand-in: an activity, an open session, and a challenge screen. */
public final class ChallengeHarness implements CardinalValidationListener, CardinalInitListener {
    public final CardinalServer server;
    public final Activity activity;
    public final List<CardinalValidationResult> results = new ArrayList<>();
    public final List<String> jwts = new ArrayList<>();
    public String consumerSessionId;
    public CardinalValidationResult initFailure;

    public ChallengeHarness() throws Exception {
        server = CardinalServer.start("key-id", "merchant-secret", "org-unit-1");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Configures the core for staging and opens a session with a fresh server JWT. */
    public ChallengeHarness init() {
        consumerSessionId = null;
        initFailure = null;
        CardinalInstance.configure(activity, new h9.CardinalConfig());
        CardinalInstance.authenticate(server.serverJwt(600), this);
        await(() -> consumerSessionId != null || initFailure != null);
        return this;
    }

    /** Continues the transaction of the challenge and returns the intent of the screen it opens. */
    public Intent continueWith(CardinalServer.Challenge challenge, h9.CardinalConfig config) throws Exception {
        ry payload = new ry(Strings.decodeBase64(challenge.payload));
        assertTrue(payload.z.b());
        new TransactionHandler(activity, this).f(payload, config, consumerSessionId);
        return shadowOf(activity).getNextStartedActivity();
    }

    public <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Idles the main looper until done holds (10 s at most). */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Idles the main looper for a moment, for what should not happen. */
    public static void settle() {
        long end = System.currentTimeMillis() + 300;
        await(() -> System.currentTimeMillis() >= end);
    }

    public void stop() {
        server.stop();
    }

    @Override
    public void onValidated(Context context, CardinalValidationResult result, String serverJwt) {
        results.add(result);
        jwts.add(serverJwt);
    }

    @Override
    public void onSetupCompleted(String consumerSessionId) {
        this.consumerSessionId = consumerSessionId;
    }

    @Override
    public void onValidated(CardinalValidationResult result, String serverJwt) {
        initFailure = result;
    }
}
