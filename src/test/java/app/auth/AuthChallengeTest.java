package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import authflow.AuthChallengeChannel;

import com.paypal.android.platform.authsdk.authcommon.Challenge;
import com.paypal.android.platform.authsdk.authcommon.ChallengeResult;
import com.paypal.android.platform.authsdk.authcommon.model.AuthenticationError;
import com.paypal.android.platform.authsdk.authinterface.Authentication;
import com.paypal.android.platform.authsdk.authinterface.AuthenticationContext;
import com.paypal.android.platform.authsdk.authinterface.AuthenticationState;
import com.paypal.android.platform.authsdk.authinterface.AuthenticationTokensProvider;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;

public class AuthChallengeTest {
    private final List<Challenge> challenges = new ArrayList<>();
    private final List<ChallengeResult> results = new ArrayList<>();
    private final ChallengeResult cancelled = new ChallengeResult.Failure(new AuthenticationError.Cancelled());

    private static AuthenticationContext context(String flowName, AuthenticationState state) {
        return new AuthenticationContext() {
            @Override
            public String getFlowName() {
                return flowName;
            }

            @Override
            public AuthenticationState getAuthState() {
                return state;
            }
        };
    }

    private static final Authentication.Listener LISTENER = new Authentication.Listener() {
        @Override
        public void onSuccess(AuthenticationTokensProvider tokens) {
        }

        @Override
        public void onFailure(AuthenticationError error) {
        }
    };

    /** Runs the challenge for a request made with requestState, under a context named flowName. */
    private Challenge run(AuthenticationState requestState, String flowName) {
        ChallengeHandler handler = (challenge, continuation) -> {
            challenges.add(challenge);
            return cancelled;
        };
        AuthChallengeChannel channel = new AuthChallengeChannel(handler, result -> {
            results.add(result);
            return Unit.INSTANCE;
        });
        AuthFlowRequest request = new AuthFlowRequest(context("request-flow", requestState), LISTENER);
        AuthChallengeCoroutineKt.runAuthChallenge(channel, request, context(flowName, AuthenticationState.LoggedOut),
                "auth-1", new Continuation<Unit>() {
                    @Override
                    public CoroutineContext getContext() {
                        return EmptyCoroutineContext.INSTANCE;
                    }

                    @Override
                    public void resumeWith(Object result) {
                    }
                });
        Challenge challenge = challenges.get(challenges.size() - 1);
        assertEquals(request.getRequestId(), challenge.getRequestId());
        assertEquals("auth-1", challenge.getAuthId());
        return challenge;
    }

    @Test
    public void aLoggedInRequestGetsSplitLoginNamedByTheOtherContext() {
        Challenge challenge = run(AuthenticationState.LoggedIn, "checkout");
        assertTrue(challenge instanceof Challenge.SplitLogin);
        assertEquals("checkout", challenge.getFlowName());
        assertSame(cancelled, results.get(0));
    }

    @Test
    public void anyOtherRequestGetsThePartnerLogin() {
        assertTrue(run(AuthenticationState.LoggedOut, "billing") instanceof Challenge.PartnerAuthLLS);
    }
}
