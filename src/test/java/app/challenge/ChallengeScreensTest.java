package app.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.solretix.crypto.setMax;
import com.solretix.shared.cs.userinterfaces.ChallengeHTMLView;
import com.solretix.shared.cs.userinterfaces.ChallengeNativeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cardinalsdk.ChallengeHarness;
import cardinalserver.CardinalServer;
import validation.CardinalActionCode;

/** The challenge screens' own listeners, against the ACS stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeScreensTest {
    private ChallengeHarness harness;

    @Before
    public void start() throws Exception {
        harness = new ChallengeHarness().init();
    }

    @After
    public void stop() {
        harness.stop();
    }

    private ChallengeNativeView nativeScreen(CardinalServer.Challenge challenge) throws Exception {
        return harness.open(ChallengeNativeView.class, harness.continueWith(challenge, new h9.CardinalConfig()));
    }

    private void submitAndExpectSuccess(ChallengeNativeView view) {
        int before = harness.results.size();
        ChallengeNativeView.d0(view).performClick();
        ChallengeHarness.await(() -> harness.results.size() > before);
        assertEquals(CardinalActionCode.SUCCESS, harness.results.get(before).getActionCode());
    }

    @Test
    public void submitSendsTheAnswerOfEachNativeKind() throws Exception {
        CardinalServer.Challenge text = harness.server.lookup("01", true);
        ChallengeNativeView view = nativeScreen(text);
        ChallengeNativeView.S(view).setText(text.answer);
        ChallengeNativeView.I(view).setChecked(true);
        submitAndExpectSuccess(view);
        assertEquals("Y", text.whitelistingDataEntry);

        harness.init();
        CardinalServer.Challenge single = harness.server.lookup("02", false);
        view = nativeScreen(single);
        ((RadioButton) ChallengeNativeView.Y(view).getChildAt(0)).setChecked(true);
        submitAndExpectSuccess(view);
        assertEquals("phone", single.requests.get(0).getString("challengeDataEntry"));

        harness.init();
        CardinalServer.Challenge multi = harness.server.lookup("03", false);
        view = nativeScreen(multi);
        ViewGroup boxes = (ViewGroup) ChallengeNativeView.g0(view);
        ((CheckBox) boxes.getChildAt(0)).setChecked(true);
        ((CheckBox) boxes.getChildAt(2)).setChecked(true);
        submitAndExpectSuccess(view);
        assertEquals("street,school", multi.requests.get(0).getString("challengeDataEntry"));

        harness.init();
        CardinalServer.Challenge oob = harness.server.lookup("04", false);
        view = nativeScreen(oob);
        harness.server.approveOob(oob.acsTransID);
        submitAndExpectSuccess(view);
        assertTrue(oob.requests.get(0).getBoolean("oobContinue"));
    }

    @Test
    public void anEmptySelectionSendsNothingAndLeavesTheButtonOn() throws Exception {
        CardinalServer.Challenge single = harness.server.lookup("02", false);
        ChallengeNativeView view = nativeScreen(single);
        ChallengeNativeView.d0(view).performClick();
        ChallengeHarness.settle();
        assertTrue(ChallengeNativeView.d0(view).isEnabled());
        assertTrue(single.requests.isEmpty());
        assertEquals(View.GONE, ChallengeNativeView.K(view).getVisibility());
    }

    @Test
    public void cancelOnTheHtmlScreenEndsAsCancelled() throws Exception {
        CardinalServer.Challenge html = harness.server.lookup("05", false);
        ChallengeHTMLView view = harness.open(ChallengeHTMLView.class, harness.continueWith(html, new h9.CardinalConfig()));
        setMax cancel = (setMax) ((ViewGroup) view.b.getParent()).getChildAt(0);
        cancel.performClick();
        ChallengeHarness.await(() -> !harness.results.isEmpty());
        assertEquals(CardinalActionCode.CANCEL, harness.results.get(0).getActionCode());
        assertEquals("01", html.requests.get(0).getString("challengeCancel"));
        assertTrue(html.cancelled);
        assertTrue(view.isFinishing());
    }

    @Test
    public void theHtmlFormPostIsSentAndOtherPagesAreLeftAlone() throws Exception {
        CardinalServer.Challenge html = harness.server.lookup("05", false);
        ChallengeHTMLView view = harness.open(ChallengeHTMLView.class, harness.continueWith(html, new h9.CardinalConfig()));
        ChallengeWebViewClient client = new ChallengeWebViewClient(view);

        assertFalse(client.shouldOverrideUrlLoading(view.b, "https://acs.example/help"));
        ChallengeHarness.settle();
        assertTrue(html.requests.isEmpty());

        assertFalse(client.shouldOverrideUrlLoading(view.b, "HTTPS://EMV3DS/challenge?otp=" + html.answer));
        assertEquals(View.VISIBLE, ChallengeHTMLView.L(view).getVisibility());
        ChallengeHarness.await(() -> !harness.results.isEmpty());
        assertEquals("otp=" + html.answer, html.requests.get(0).getString("challengeHTMLDataEntry"));
        assertEquals(CardinalActionCode.SUCCESS, harness.results.get(0).getActionCode());
    }

    @Test
    public void progressOverlayHoldsTouchesUntilHidden() throws Exception {
        ChallengeHTMLView view = harness.open(ChallengeHTMLView.class,
                harness.continueWith(harness.server.lookup("05", false), new h9.CardinalConfig()));
        ChallengeViewTask show = new ChallengeViewTask(1);
        show.challengeView = view;
        show.run();
        assertEquals(View.VISIBLE, ChallengeHTMLView.L(view).getVisibility());
        int flags = view.getWindow().getAttributes().flags;
        assertEquals(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        ChallengeViewTask hide = new ChallengeViewTask(2);
        hide.challengeView = view;
        hide.run();
        assertEquals(View.GONE, ChallengeHTMLView.L(view).getVisibility());
        assertEquals(0, view.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
}
