/*
 * Handles the cancel button of the HTML challenge screen: logs the press, advances the shared
 * ChallengeHTMLView counters, and calls M on the view.
 */
package app.challenge;

import android.view.View;

import com.solretix.crypto.EventLogger;
import com.solretix.crypto.setMax;
import com.solretix.shared.cs.userinterfaces.ChallengeHTMLView;

public final class CancelClickListener implements setMax.a_2 {
    public ChallengeHTMLView view;

    @Override
    public void onClick(View clicked) {
        EventLogger.getInstance().log("HTML Challenge Screen", "Cancel pressed", null);
        ChallengeHTMLView view = this.view;
        int counter = ChallengeHTMLView.i;
        int common = counter & 5;
        int merged = -(-(counter | 5));
        // (a & b) + (a | b) equals a + b, so h becomes (i + 5) % 128; for i = 2 that gives 7.
        ChallengeHTMLView.h = ((common & merged) + (merged | common)) % 128;
        view.M();
        int after = ChallengeHTMLView.i;
        // By the same identity, next is after + 0x49, and an odd next ends the click with a
        // NullPointerException.
        int next = (after ^ 0X49) + ((after & 0X49) << 1);
        ChallengeHTMLView.h = next % 128;
        if(next % 2 != 0) {
            throw null;
        }
    }
}
