package cardinalsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.solretix.crypto.ChallengeResponse;
import com.solretix.crypto.ServiceCall;
import com.solretix.crypto.SignedJwt;
import com.solretix.crypto.aj_2;
import com.solretix.crypto.gr_2;
import com.solretix.crypto.rp_2;
import com.solretix.crypto.ry;
import com.solretix.crypto.vj_2;
import com.solretix.shared.cs.userinterfaces.ChallengeHTMLView;
import com.solretix.shared.cs.userinterfaces.ChallengeNativeView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.UUID;
import java.util.function.Consumer;

import bg.ErrorDetail;
import callback.CardinalValidationListener;
import g9.RequestType;
import g9.UiType;
import h9.CardinalConfig;
import validation.CardinalActionCode;
import validation.CardinalValidationResult;

/**
 * Runs a transaction's challenge: opens the challenge screen for the continue payload, sends each
 * challenge request to the ACS, and tells the validation listener how the challenge ended.
 */
public final class TransactionHandler {
    /** The transaction whose challenge screen is showing; null when none. */
    public static volatile TransactionHandler active;

    private static final Handler main = new Handler(Looper.getMainLooper());

    public final Context context;
    private final CardinalValidationListener listener;
    public final String sdkTransID = UUID.randomUUID().toString();
    private ry payload;
    private CardinalConfig config;
    private String sessionId;
    private int counter;
    private boolean cancelled;

    /** listener null: results go to the listener given at setup. */
    public TransactionHandler(Context context, CardinalValidationListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Ends the transaction with code, for error. */
    public void j(CardinalActionCode code, ErrorDetail error) {
        report(new CardinalValidationResult(code, error.code, error.getDescription()), null);
    }

    /**
     * Opens the challenge screen for the payload's first challenge response; a screen kind the
     * configuration does not accept ends the transaction with error 10607.
     */
    public void f(ry payload, CardinalConfig config, String sessionId) {
        UiType type = UiType.of(payload.z.acsUiType);
        if (!accepts(config, type)) {
            j(CardinalActionCode.ERROR, new ErrorDetail(10607, 1, "Challenge screen " + payload.z.acsUiType + " is not enabled"));
            return;
        }
        this.payload = payload;
        this.config = config;
        this.sessionId = sessionId;
        this.counter = 0;
        this.cancelled = false;
        active = this;
        Class<?> screen = type == UiType.HTML ? ChallengeHTMLView.class : ChallengeNativeView.class;
        Intent intent = new Intent(context, screen).putExtra(ChallengeNativeView.EXTRA_CRES, payload.z.json.toString());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The kind must be in uiTypes, and native or HTML as requestType allows. */
    static boolean accepts(CardinalConfig config, UiType type) {
        if (type == null) {
            return false;
        }
        RequestType request = config.requestType;
        if (request == RequestType.NATIVE && type == UiType.HTML || request == RequestType.HTML && type != UiType.HTML) {
            return false;
        }
        JSONArray types = config.uiTypes;
        for (int i = 0; i < types.length(); i++) {
            Object listed = types.opt(i);
            if (listed == type || type.name().equals(String.valueOf(listed))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends the challenge request to the ACS in the background. A further challenge response goes
     * to next; the last one closes the screen and ends the transaction.
     */
    public void send(gr_2 request, Activity screen, Consumer<ChallengeResponse> next) {
        JSONObject body;
        try {
            body = request.toJson(sdkTransID, ++counter);
        } catch (Exception e) {
            fail(screen, new ErrorDetail(10620, 1, e.getMessage()));
            return;
        }
        String acsUrl = payload.acsUrl;
        int timeout = config.timeout;
        aj_2.io.execute(() -> {
            try {
                ChallengeResponse response = ChallengeResponse.parse(ServiceCall.post(acsUrl, body, null, timeout));
                main.post(() -> {
                    if (!response.b()) {
                        fail(screen, new ErrorDetail(10620, 1, "The ACS sent an invalid challenge response"));
                    } else if (response.isFinal()) {
                        screen.finish();
                        complete(response);
                    } else {
                        next.accept(response);
                    }
                });
            } catch (Exception e) {
                main.post(() -> fail(screen, new ErrorDetail(10620, 1, e.getMessage())));
            }
        });
    }

    /** The cardholder abandons the challenge: the ACS is told, and the transaction ends as cancelled. */
    public void cancel(Activity screen, ChallengeResponse current) {
        cancelled = true;
        gr_2 request = new gr_2(current, new rp_2());
        request.challengeCancel = "01";
        send(request, screen, response -> {
            screen.finish();
            complete(response);
        });
    }

    /** The action code of a final transaction status. */
    public static CardinalActionCode actionCode(String transStatus) {
        switch (transStatus) {
            case "Y":
            case "A":
                return CardinalActionCode.SUCCESS;
            case "N":
            case "R":
                return CardinalActionCode.FAILURE;
            case "U":
                return CardinalActionCode.NOACTION;
            default:
                return CardinalActionCode.UNRECOGNIZEDACTIONCODE;
        }
    }

    /** Reports the final response, with the service's signed result for the merchant's server. */
    private void complete(ChallengeResponse response) {
        if (active == this) {
            active = null;
        }
        if (cancelled) {
            report(new CardinalValidationResult(CardinalActionCode.CANCEL, 0, "Challenge cancelled"), null);
            return;
        }
        CardinalActionCode code = actionCode(response.transStatus);
        String message = "Transaction status " + response.transStatus;
        String base = vj_2.a(config);
        String serverJwt = CardinalInstance.core.d;
        aj_2.io.execute(() -> {
            String resultJwt = null;
            try {
                JSONObject body = new JSONObject()
                        .put("consumerSessionId", sessionId)
                        .put("acsTransID", response.acsTransID)
                        .put("threeDSServerTransID", response.threeDSServerTransID);
                String signed = ServiceCall.post(base + "/v1/validate", body, serverJwt, config.timeout).getString("serverJwt");
                new SignedJwt(signed).verify(vj_2.key(config));
                resultJwt = signed;
            } catch (Exception e) {
                aj_2.m.log("CardinalValidate", "No signed result: " + e.getMessage(), sessionId);
            }
            String jwt = resultJwt;
            main.post(() -> report(new CardinalValidationResult(code, 0, message), jwt));
        });
    }

    private void fail(Activity screen, ErrorDetail error) {
        if (active == this) {
            active = null;
        }
        screen.finish();
        CardinalInstance.core.c(error);
        aj_2.m.logEvent(error, sessionId);
        j(cancelled ? CardinalActionCode.CANCEL : CardinalActionCode.ERROR, error);
    }

    private void report(CardinalValidationResult result, String serverJwt) {
        CardinalValidationListener target = listener != null ? listener : CardinalInstance.getInstance().validationListener;
        aj_2.m.log("CardinalValidation", result.toString(), sessionId);
        if (target != null) {
            target.onValidated(context, result, serverJwt);
        }
    }
}
