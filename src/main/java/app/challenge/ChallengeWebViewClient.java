/*
 * Routes link loads in the challenge WebView to the ChallengeHTMLView: each non-empty URL is
 * parsed and passed to G, and the method returns false so the WebView still loads the URL itself;
 * static counters are advanced around the call.
 */
package app.challenge;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solretix.shared.cs.userinterfaces.ChallengeHTMLView;

public final class ChallengeWebViewClient extends WebViewClient {
    // Rolling counters mixed on every call.
    public static int flagA;
    public static int flagB = 1;
    public final ChallengeHTMLView view;

    public ChallengeWebViewClient(ChallengeHTMLView view) {
        super();
        this.view = view;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        int state = ChallengeWebViewClient.flagB;
        // Works out to (flagB + 5) % 128, since twice (a | b) minus (a ^ b) is a + b.
        ChallengeWebViewClient.flagA = (((state | 5) << 1) - (~state & 5 | state & ~5)) % 128;
        if(!url.isEmpty()) {
            int current = ChallengeWebViewClient.flagB;
            int common = current & 0X2B;
            // next is flagB + 0x2B; with the initial flagB of 1 this gives 44, which is even, so G
            // runs without the throw below.
            int next = ((current | 0X2B) & ~common) + (common << 1);
            ChallengeWebViewClient.flagA = next % 128;
            int parity = next % 2;
            ChallengeHTMLView challengeView = this.view;
            if(parity != 0) {
                challengeView.G(Uri.parse(url));
                throw null;
            }

            challengeView.G(Uri.parse(url));
            int after = ChallengeWebViewClient.flagA;
            int both = after & 0X41;
            int either = after ^ 0X41 | both;
            ChallengeWebViewClient.flagB = (((both | either) << 1) - (either ^ both)) % 128;
        }

        // Empty URLs skip G and reach only this counter update.
        int last = ChallengeWebViewClient.flagA;
        int common = last & 0X23;
        int merged = last | 0X23;
        ChallengeWebViewClient.flagB = ((common ^ merged) + ((merged & common) << 1)) % 128;
        return false;
    }
}
