/*
 * Runnable that does one of three things to a ChallengeHTMLView, chosen by the action given at
 * construction. Action 0 stops loading in the view's WebView. Action 1 sets the visibility of L's
 * result and the window flags according to counter parity. Any other action hides it and clears a
 * window flag. The challengeView field must be assigned before run, since every branch reads it.
 */
package app.challenge;

import android.webkit.WebView;

import com.solretix.shared.cs.userinterfaces.ChallengeHTMLView;

public final class ChallengeViewTask implements Runnable {
    // Rolling counters mixed on every call.
    public static int toggleState;
    public static int toggleCount = 1;
    public ChallengeHTMLView challengeView;
    public final int action;

    public ChallengeViewTask(int action) {
        super();
        this.action = action;
    }

    @Override
    public final void run() {
        ChallengeHTMLView challengeView;
        switch(this.action) {
            case 0: {
                challengeView = this.challengeView;
                int counter = ChallengeHTMLView.h;
                ChallengeHTMLView.i = ((counter & 0x13) + (counter | 0x13)) % 128;
                WebView webView = challengeView.b;
                // ((h | 0x51) << 1) - (h ^ 0x51) is h + 0x51; stopLoading is reached only when
                // that sum is odd, because an even sum throws first.
                int next = ((counter | 0x51) << 1) - (counter ^ 0x51);
                ChallengeHTMLView.i = next % 128;
                if(next % 2 == 0) {
                    throw null;
                }

                webView.stopLoading();
                return;
            }
            case 1: {
                challengeView = this.challengeView;
                int state = ChallengeViewTask.toggleState;
                int mixed = state & ~0x49 | ~state & 0x49;
                int carry = -(-((state & 0x49) << 1));
                // mixed plus carry is state + 0x49, so with toggleState at 0, next is 73, which is
                // odd, and the else branch runs.
                int next = (mixed & carry) + (carry | mixed);
                ChallengeViewTask.toggleCount = next % 128;
                if(next % 2 == 0) {
                    ChallengeHTMLView.L(challengeView).setVisibility(1);
                    challengeView.getWindow().setFlags(0X5D, 0X1E);
                }
                else {
                    ChallengeHTMLView.L(challengeView).setVisibility(0);
                    challengeView.getWindow().setFlags(16, 16);
                }

                int count = ChallengeViewTask.toggleCount;
                int common = count & 0X2F;
                int shifted = (count ^ 0X2F | common) << 1;
                int negated = -((count | 0X2F) & ~common);
                // shifted + negated reduces to count + 0x2F; continuing the example, 73 + 47 = 120
                // becomes the new toggleState.
                ChallengeViewTask.toggleState = ((shifted & negated) + (negated | shifted)) % 128;
                return;
            }
            // Any action other than 0 or 1 comes here, and this branch updates no counters.
            default: {
                challengeView = this.challengeView;
                ChallengeHTMLView.L(challengeView).setVisibility(8);
                challengeView.getWindow().clearFlags(0X10);
                return;
            }
        }
    }
}
