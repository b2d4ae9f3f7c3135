package webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;

import com.paypal.android.platform.authsdk.PartnerLoginPage;
import com.paypal.android.platform.authsdk.authcommon.utils.WebViewUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SslErrorDialogClickListenerTest {
    private final List<String> calls = new ArrayList<>();

    private static SslError untrusted() {
        return new SslError(SslError.SSL_UNTRUSTED, new SslCertificate("localhost", "Unknown CA", (Date) null, null),
                "https://localhost/signin");
    }

    @Test
    public void theLoginPageAsksAndTheButtonProceedsOrCancels() {
        PartnerLoginPage page = new PartnerLoginPage(RuntimeEnvironment.getApplication(), "https://localhost/signin");
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void proceed() {
                calls.add("proceed");
            }

            @Override
            public void cancel() {
                calls.add("cancel");
            }
        };
        page.getClient().onReceivedSslError(page.getWebView(), handler, untrusted());
        AlertDialog dialog = page.getSslDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());

        page.getClient().onReceivedSslError(page.getWebView(), handler, untrusted());
        page.getSslDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("proceed", "cancel"), calls);
    }

    @Test
    public void otherKindsTakeTheSdksOwnHandler() {
        WebViewUtils.DialogOnSslErrorHandler handler = new WebViewUtils.DialogOnSslErrorHandler() {
            @Override
            public void proceed() {
                calls.add("proceed");
            }

            @Override
            public void cancel() {
                calls.add("cancel");
            }
        };
        AlertDialog dialog = new AlertDialog.Builder(RuntimeEnvironment.getApplication()).create();
        new SslErrorDialogClickListener(handler, 1).onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        new SslErrorDialogClickListener(handler, 3).onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("cancel", "proceed"), calls);
    }
}
