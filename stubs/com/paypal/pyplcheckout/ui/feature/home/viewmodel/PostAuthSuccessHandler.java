// Stands in for the PayPal checkout SDK's PostAuthSuccessHandler: runs what follows a successful
// sign-in.
package com.paypal.pyplcheckout.ui.feature.home.viewmodel;

public class PostAuthSuccessHandler {
    public final Runnable onSuccess;

    public PostAuthSuccessHandler(Runnable onSuccess) {
        this.onSuccess = onSuccess;
    }

    public static void a(PostAuthSuccessHandler handler) {
        handler.onSuccess.run();
    }
}
