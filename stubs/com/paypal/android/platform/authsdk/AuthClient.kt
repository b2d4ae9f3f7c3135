// Stand-in for the PayPal auth SDK's client (com.paypal.android.platform.authsdk): authenticates the
// buyer through the app's auth challenge flow (app.auth), showing the split login to a remembered
// buyer and the partner login page otherwise; the buyer (paypalserver.Buyer) answers them, and
// paypalserver.PayPalServer issues the tokens. The SDK is not served by any registry.
package com.paypal.android.platform.authsdk

import android.content.Context
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import app.auth.AuthFlowRequest
import app.auth.ChallengeHandler
import app.auth.runAuthChallenge
import authflow.AuthChallengeChannel
import com.paypal.android.platform.authsdk.authcommon.Challenge
import com.paypal.android.platform.authsdk.authcommon.ChallengeResult
import com.paypal.android.platform.authsdk.authcommon.model.AuthenticationError
import com.paypal.android.platform.authsdk.authcommon.utils.WebViewUtils
import com.paypal.android.platform.authsdk.authinterface.Authentication
import com.paypal.android.platform.authsdk.authinterface.AuthenticationContext
import com.paypal.android.platform.authsdk.authinterface.AuthenticationTokensProvider
import com.paypal.android.platform.authsdk.splitlogin.ui.SplitLoginFragment
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.startCoroutine
import kotlin.coroutines.suspendCoroutine
import paypalserver.Buyer
import paypalserver.PayPalServer

/** The tokens of a logged-in buyer. */
class BuyerTokens(private val accessToken: String, val account: PayPalServer.Account) : AuthenticationTokensProvider {
    override fun getIdToken(): String = account.email

    override fun getAccessToken(): String = accessToken

    override fun getAuthHeaders(): Map<String, String> = mapOf("Authorization" to "Bearer $accessToken")

    override fun getResultServiceMetadata(): Map<String, String> = mapOf("name" to account.name, "email" to account.email)
}

/** PayPal's login page in a web view; it asks the buyer before going on past a bad certificate. */
class PartnerLoginPage(context: Context, url: String) {
    var sslDialog: android.app.AlertDialog? = null
    val client = object : WebViewClient() {
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            sslDialog = WebViewUtils.Companion.showSslErrorDialog(view.context, handler)
        }
    }
    val webView = WebView(context).apply {
        webViewClient = client
        loadUrl(url)
    }
}

/** Shows the challenge's screen and suspends until the buyer has answered it. */
class LoginChallengeHandler(private val context: Context, private val server: PayPalServer) : ChallengeHandler {
    var splitLogin: SplitLoginFragment? = null
    var partnerLogin: PartnerLoginPage? = null

    override suspend fun handleChallenge(challenge: Challenge): ChallengeResult = suspendCoroutine { continuation ->
        when (challenge) {
            is Challenge.SplitLogin -> showSplitLogin(challenge) { continuation.resume(it) }
            is Challenge.PartnerAuthLLS -> showPartnerLogin(challenge) { continuation.resume(it) }
        }
    }

    private fun showSplitLogin(challenge: Challenge, done: (ChallengeResult) -> Unit) {
        val account = AuthClient.rememberedAccount!!
        val fragment = SplitLoginFragment(context, account.name, object : SplitLoginFragment.Listener {
            override fun onLogin() = done(ChallengeResult.Success(BuyerTokens(server.signIn(account), account)))

            override fun onSwitchAccount() {
                AuthClient.rememberedAccount = null
                showPartnerLogin(challenge, done)
            }

            override fun onClose() = done(ChallengeResult.Failure(AuthenticationError.Cancelled()))
        })
        splitLogin = fragment
        (if (Buyer.approves) fragment.loginButton else fragment.closeButton).performClick()
    }

    private fun showPartnerLogin(challenge: Challenge, done: (ChallengeResult) -> Unit) {
        partnerLogin = PartnerLoginPage(context, "${server.url()}/signin?flow=${challenge.flowName}&authId=${challenge.authId}")
        if (Buyer.approves) {
            val account = Buyer.account
            AuthClient.rememberedAccount = account
            done(ChallengeResult.Success(BuyerTokens(server.signIn(account), account)))
        } else {
            done(ChallengeResult.Failure(AuthenticationError.Cancelled()))
        }
    }
}

class AuthClient(private val context: Context, private val server: PayPalServer) : Authentication {
    var challengeHandler: LoginChallengeHandler? = null

    override fun authenticate(authContext: AuthenticationContext, listener: Authentication.Listener) {
        val request = AuthFlowRequest(authContext, listener)
        val handler = LoginChallengeHandler(context, server)
        challengeHandler = handler
        val channel = AuthChallengeChannel(handler) { result ->
            when (result) {
                is ChallengeResult.Success -> request.listener.onSuccess(result.tokens)
                is ChallengeResult.Failure -> request.listener.onFailure(result.error)
            }
        }
        suspend { channel.runAuthChallenge(request, authContext, UUID.randomUUID().toString()) }
            .startCoroutine(Continuation(EmptyCoroutineContext) { outcome ->
                outcome.exceptionOrNull()?.let {
                    listener.onFailure(AuthenticationError.Network(it.toString(), "AUTH_EXCEPTION", it))
                }
            })
    }

    companion object {
        /** The buyer this device remembers (a PayPal session kept on the device), or null. */
        @JvmStatic
        var rememberedAccount: PayPalServer.Account? = null
    }
}
