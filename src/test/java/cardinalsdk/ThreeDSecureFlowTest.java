package cardinalsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;

import com.solretix.crypto.ChallengeResponse;
import com.solretix.crypto.aj_2;
import com.solretix.crypto.nn_2;
import com.solretix.crypto.wk_2;
import com.solretix.crypto.xs;
import com.solretix.shared.cs.userinterfaces.ChallengeNativeView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import cardinal.CardinalConfig;
import cardinal.CardinalEnvironment;
import cardinal.CardinalSetupException;
import cardinal.CardinalSetupResult;
import cardinalserver.CardinalServer;
import g9.RequestType;
import validation.CardinalActionCode;

@RunWith(RobolectricTestRunner.class)
public class ThreeDSecureFlowTest {
    private ChallengeHarness harness;

    @Before
    public void start() throws Exception {
        harness = new ChallengeHarness();
    }

    @After
    public void stop() {
        harness.stop();
    }

    @Test
    public void configureSetupInitAndContinueReachTheValidationListener() throws Exception {
        CardinalConfig config = new CardinalConfig();
        config.context = harness.activity;
        config.environment = CardinalEnvironment.SANDBOX;
        CardinalInstance.getInstance().configure(config);
        CardinalSetupResult setup = CardinalInstance.getInstance().setup(harness.activity, null, null);
        assertTrue(harness.server.setups.containsKey(setup.value));

        harness.init();
        assertNotNull(harness.consumerSessionId);
        assertEquals(wk_2.Init, aj_2.l);

        CardinalServer.Challenge challenge = harness.server.lookup("01", false);
        Intent screen = harness.continueWith(challenge, CardinalInstance.core.f);
        ChallengeNativeView view = harness.open(ChallengeNativeView.class, screen);
        ChallengeNativeView.S(view).setText(challenge.answer);
        ChallengeNativeView.d0(view).performClick();
        ChallengeHarness.await(() -> !harness.results.isEmpty());

        assertEquals(CardinalActionCode.SUCCESS, harness.results.get(0).getActionCode());
        assertTrue(harness.jwts.get(0).split("\\.").length == 3);
        assertTrue(view.isFinishing());
        assertEquals("Y", challenge.transStatus);
    }

    @Test
    public void initIsRefusedForABadOrExpiredJwt() {
        CardinalInstance.configure(harness.activity, new h9.CardinalConfig());
        CardinalInstance.authenticate(harness.server.serverJwt(600) + "x", harness);
        ChallengeHarness.await(() -> harness.initFailure != null);
        assertEquals(10702, harness.initFailure.getErrorNumber());
        assertEquals("The JWT signature does not match", harness.initFailure.getMessage());

        harness.initFailure = null;
        CardinalInstance.authenticate(harness.server.serverJwt(-1), harness);
        ChallengeHarness.await(() -> harness.initFailure != null);
        assertEquals("The JWT has expired", harness.initFailure.getMessage());
        assertEquals(CardinalActionCode.ERROR, harness.initFailure.getActionCode());

        // One that does not parse fails in the SDK, before the service is asked.
        CardinalInstance.authenticate("header.claims", harness);
        assertEquals(10705, harness.initFailure.getErrorNumber());
    }

    @Test
    public void setupNeedsTheServiceUrl() {
        CardinalInstance.configure(harness.activity, new h9.CardinalConfig());
        harness.server.stop();
        try {
            CardinalInstance.getInstance().setup(harness.activity, null, null);
            fail();
        } catch (CardinalSetupException e) {
            assertEquals("No service URL is set for STAGING", e.getMessage());
        }
    }

    @Test
    public void continueNeedsAnInitSinceTheLastContinue() {
        assertTrue(nn_2.a(wk_2.Init, wk_2.Continue));
        assertFalse(nn_2.a(wk_2.Continue, wk_2.Continue));
        assertFalse(nn_2.a(wk_2.Configure, wk_2.Continue));
        assertFalse(nn_2.a(wk_2.New, wk_2.Init));
        assertTrue(nn_2.a(wk_2.Continue, wk_2.Init));
    }

    @Test
    public void transactionStatusesMapToActionCodes() {
        assertEquals(CardinalActionCode.SUCCESS, TransactionHandler.actionCode("Y"));
        assertEquals(CardinalActionCode.SUCCESS, TransactionHandler.actionCode("A"));
        assertEquals(CardinalActionCode.FAILURE, TransactionHandler.actionCode("N"));
        assertEquals(CardinalActionCode.FAILURE, TransactionHandler.actionCode("R"));
        assertEquals(CardinalActionCode.NOACTION, TransactionHandler.actionCode("U"));
        assertEquals(CardinalActionCode.UNRECOGNIZEDACTIONCODE, TransactionHandler.actionCode("C"));
    }

    @Test
    public void aChallengeKindTheAppDoesNotTakeEndsInError() throws Exception {
        harness.init();
        h9.CardinalConfig nativeOnly = new h9.CardinalConfig();
        nativeOnly.requestType = RequestType.NATIVE;
        Intent screen = harness.continueWith(harness.server.lookup("05", false), nativeOnly);
        assertEquals(null, screen);
        assertEquals(10607, harness.results.get(0).getErrorNumber());
        assertEquals(CardinalActionCode.ERROR, harness.results.get(0).getActionCode());
    }

    @Test
    public void threeWrongCodesFailTheTransaction() throws Exception {
        harness.init();
        CardinalServer.Challenge challenge = harness.server.lookup("01", false);
        ChallengeNativeView view = harness.open(ChallengeNativeView.class, harness.continueWith(challenge, new h9.CardinalConfig()));
        for (int attempt = 1; attempt <= 3; attempt++) {
            ChallengeResponse shown = ChallengeNativeView.l0(view);
            ChallengeNativeView.S(view).setText("wrong");
            ChallengeNativeView.d0(view).performClick();
            ChallengeHarness.await(() -> ChallengeNativeView.l0(view) != shown || !harness.results.isEmpty());
            if (attempt == 1) {
                assertEquals("That was not right. 2 tries left.", ChallengeNativeView.l0(view).challengeInfoText);
            }
        }
        ChallengeHarness.await(() -> !harness.results.isEmpty());
        assertEquals(CardinalActionCode.FAILURE, harness.results.get(0).getActionCode());
    }

    @Test
    public void aChallengeResponseNeedsFullIdsAndAStatusWhenFinal() throws Exception {
        JSONObject cres = new JSONObject()
                .put("messageType", "CRes")
                .put("threeDSServerTransID", "123e4567-e89b-12d3-a456-426614174000")
                .put("acsTransID", "123e4567-e89b-12d3-a456-426614174001")
                .put("acsUiType", "01");
        assertTrue(ChallengeResponse.parse(cres).b());
        assertFalse(ChallengeResponse.parse(new JSONObject(cres.toString()).put("acsUiType", "07")).b());
        assertFalse(ChallengeResponse.parse(new JSONObject(cres.toString()).put("acsTransID", "short-id")).b());
        assertFalse(ChallengeResponse.parse(new JSONObject(cres.toString()).put("challengeCompletionInd", "Y")).b());
        assertTrue(ChallengeResponse.parse(new JSONObject(cres.toString()).put("challengeCompletionInd", "Y").put("transStatus", "N")).b());
    }

    @Test
    public void anEmulatorRaisesASecurityWarning() {
        ShadowBuild.setFingerprint("generic/sdk_gphone/emu:14");
        CardinalInstance.configure(harness.activity, new h9.CardinalConfig());
        assertEquals("SW03", xs.a().a.g.get(0).id);
        ShadowBuild.setFingerprint("robolectric");
        CardinalInstance.configure(harness.activity, new h9.CardinalConfig());
        assertTrue(xs.a().a.g.isEmpty());
    }
}
