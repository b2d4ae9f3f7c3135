/*
 * Forwards a dialog click to one of two WebViewUtils.Companion helpers, chosen by kind. Kind 0
 * passes handler as an SslErrorHandler to a, and every other kind passes it as a
 * DialogOnSslErrorHandler to b, along with the dialog and the button clicked.
 */
package webview;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import com.paypal.android.platform.authsdk.authcommon.utils.WebViewUtils;

public final class SslErrorDialogClickListener implements DialogInterface.OnClickListener {
   public final int kind;
   public final Object handler;

   /**
    * handler's type must match kind, or the cast in onClick throws.
    */
   public SslErrorDialogClickListener(Object handler, int kind) {
      this.kind = kind;
      this.handler = handler;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch (kind) {
         case 0 -> ((WebViewUtils.Companion) null).a((SslErrorHandler) handler, dialog, which);
         default -> ((WebViewUtils.Companion) null).b((WebViewUtils.DialogOnSslErrorHandler) handler, dialog, which);
      }
   }
}
