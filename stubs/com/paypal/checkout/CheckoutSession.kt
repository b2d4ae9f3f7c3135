// Stand-in for the PayPal Checkout SDK's checkout run (its activity and paysheet fragment): logs the
// buyer in through the auth SDK stand-in, trades the access token for an authorization code with the
// app's token-to-code call (norvario), then shows the paysheet, whose views observe the paysheet
// state and hear the checkout events, and ends in approve, cancel or error. The buyer's part is
// played by paypalserver.Buyer. The SDK is not served by any registry.
package com.paypal.checkout

import android.os.Build
import android.os.Handler
import android.os.Looper
import app.tracking.AuthTrackingEvents
import com.paypal.android.platform.authsdk.AuthClient
import com.paypal.android.platform.authsdk.BuyerTokens
import com.paypal.android.platform.authsdk.authcommon.ClientConfig
import com.paypal.android.platform.authsdk.authcommon.analytics.TrackingEvent
import com.paypal.android.platform.authsdk.authcommon.model.AuthenticationError
import com.paypal.android.platform.authsdk.authcommon.model.ResultStatus
import com.paypal.android.platform.authsdk.authinterface.Authentication
import com.paypal.android.platform.authsdk.authinterface.AuthenticationContext
import com.paypal.android.platform.authsdk.authinterface.AuthenticationState
import com.paypal.android.platform.authsdk.authinterface.AuthenticationTokensProvider
import com.paypal.android.platform.thirdpartytokentocode.data.TokenToCodeApi
import com.paypal.android.platform.thirdpartytokentocode.domain.TokenToCodeData
import com.paypal.checkout.approve.Approval
import com.paypal.checkout.approve.ApprovalData
import com.paypal.checkout.approve.OnApprove
import com.paypal.checkout.cancel.OnCancel
import com.paypal.checkout.config.CheckoutConfig
import com.paypal.checkout.error.ErrorInfo
import com.paypal.checkout.error.OnError
import com.paypal.pyplcheckout.common.events.EventType
import com.paypal.pyplcheckout.common.events.Events
import com.paypal.pyplcheckout.common.events.ResultData
import com.paypal.pyplcheckout.data.api.callbacks.CallbackEventListener
import com.paypal.pyplcheckout.data.api.callbacks.FirebaseTokenCallback
import com.paypal.pyplcheckout.data.model.pojo.ShippingAddress
import com.paypal.pyplcheckout.data.model.pojo.ShippingMethods
import com.paypal.pyplcheckout.domain.userprofile.model.UserState
import com.paypal.pyplcheckout.flavorfirebasedb.RealTimeDB
import com.paypal.pyplcheckout.instrumentation.constants.PEnums
import com.paypal.pyplcheckout.ui.feature.auth.viewmodel.AuthViewModel
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalCompoundHeaderView
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalContinueButton
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalCurrencyConversionView
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalEnterLoadingSpinner
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalExpandedCartDetails
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalHomeBodyContainer
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalPoliciesAndRightsLinkView
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalSnappingRecyclerView
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalTopBannerView
import com.paypal.pyplcheckout.ui.feature.home.customviews.ShippingView
import com.paypal.pyplcheckout.ui.feature.home.viewmodel.MainPaysheetViewModel
import com.paypal.pyplcheckout.ui.feature.useragreement.viewmodel.UserAgreementTextState
import com.paypal.pyplcheckout.ui.feature.userprofile.viewModel.UserViewModel
import com.paypal.pyplcheckout.ui.utils.PYPLCheckoutUtils
import dispatch.EventDispatchCallback
import java.util.concurrent.Executors
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine
import ng.NorvaRioContext
import norvario.NorvaRioInputData
import norvario.norvaRioSuspend
import paypalserver.Buyer
import paypalserver.PayPalServer

class CheckoutSession(
    private val config: CheckoutConfig,
    val orderId: String?,
    val billingAgreementToken: String?,
    private val onApprove: OnApprove?,
    private val onCancel: OnCancel?,
    private val onError: OnError?,
) {
    private val context = config.application
    private val server = PayPalServer.get()
    private val main = Handler(Looper.getMainLooper())
    private val flowName = if (billingAgreementToken != null) "billing_agreement" else "checkout"
    private var finished = false
    private var authCode: String? = null
    private var account: PayPalServer.Account? = null

    val authClient = AuthClient(context, server)
    val authViewModel = AuthViewModel()
    val viewModel = MainPaysheetViewModel()
    val params = HashMap<Any?, Any?>()
    val firebaseTokenCallback = FirebaseTokenCallback()
    val realTimeDB = RealTimeDB()
    var userViewModel: UserViewModel? = null
    var body: PayPalHomeBodyContainer? = null
    var header: PayPalCompoundHeaderView? = null
    var fundingOptions: PayPalSnappingRecyclerView? = null
    var shipping: ShippingView? = null
    var continueButton: PayPalContinueButton? = null
    val spinner = PayPalEnterLoadingSpinner(context)

    fun start() {
        Events.getInstance().clear()
        spinner.observe(viewModel)
        viewModel.loadingPhase.value = PayPalEnterLoadingSpinner.LoadingTextPhases.LOGGING_IN
        val remembered = AuthClient.rememberedAccount
        val authContext = object : AuthenticationContext {
            override fun getFlowName() = flowName

            override fun getAuthState() =
                if (remembered != null) AuthenticationState.LoggedIn else AuthenticationState.LoggedOut
        }
        authClient.authenticate(authContext, object : Authentication.Listener {
            override fun onSuccess(tokens: AuthenticationTokensProvider) = tokenToCode(tokens)

            override fun onFailure(error: AuthenticationError) {
                if (error is AuthenticationError.Cancelled) cancel() else fail("${error.error}: ${error.errorMsg}")
            }
        })
    }

    /** The access token is traded for an authorization code off the main thread. */
    private fun tokenToCode(tokens: AuthenticationTokensProvider) {
        account = (tokens as BuyerTokens).account
        viewModel.loadingPhase.value = PayPalEnterLoadingSpinner.LoadingTextPhases.LOADING_PAYSHEET
        authViewModel.norvaRioTransferState.value = AuthViewModel.NorvaRioTransferState.IN_PROGRESS
        val clientConfig = ClientConfig(
            clientId = config.clientId,
            redirectUri = config.returnUrl,
            appInfo = mapOf("appId" to context.packageName, "environment" to config.environment.name),
            deviceInfo = mapOf("os" to "Android", "osVersion" to (Build.VERSION.RELEASE ?: ""), "model" to (Build.MODEL ?: "")),
            riskData = null,
        )
        val norvaRioContext = NorvaRioContext(clientConfig, TokenToCodeApi(server.url()))
        TrackingEvent.track(AuthTrackingEvents.norvaRioImpression("started", 12, null, null))
        executor.execute {
            suspend { norvaRioSuspend(norvaRioContext, NorvaRioInputData(tokens.getAccessToken(), flowName)) }
                .startCoroutine(Continuation(EmptyCoroutineContext) { outcome ->
                    main.post { onTokenToCode(outcome.getOrElse { ResultStatus.withException(AuthenticationError.Network(it.toString(), "NETWORK_EXCEPTION", it)) }) }
                })
        }
    }

    private fun onTokenToCode(status: ResultStatus<TokenToCodeData>) {
        if (status is ResultStatus.Success && status.data.authCode != null) {
            TrackingEvent.track(AuthTrackingEvents.norvaRioImpression("success", 4, null, "1"))
            authCode = status.data.authCode
            authViewModel.norvaRioTransferState.value = AuthViewModel.NorvaRioTransferState.SUCCESS
            showPaysheet()
        } else {
            TrackingEvent.track(AuthTrackingEvents.norvaRioImpression("failure", 4, null, "1"))
            authViewModel.norvaRioTransferState.value = AuthViewModel.NorvaRioTransferState.FAILED
            val error = (status as? ResultStatus.Error)?.error
            fail(if (error != null) "${error.error}: ${error.errorMsg}" else "NO_DATA_FOUND: no authorization code")
        }
    }

    private fun showPaysheet() {
        val account = account!!
        val events = Events.getInstance()
        val callback = EventDispatchCallback { eventType, resultData ->
            when (eventType) {
                EventType.CONTINUE_CLICKED -> approve()
                EventType.SHIPPING_CHANGED ->
                    if (resultData is ResultData.Success) viewModel.shippingAddress.value = resultData.data as ShippingAddress
                else -> {}
            }
        }
        userViewModel = UserViewModel(events)
        events.listen(EventType.FIREBASE_TOKEN_RECEIVED, CallbackEventListener(0, firebaseTokenCallback, realTimeDB))
        events.listen(EventType.CHECKOUT_PARAMS, CallbackEventListener(2, PYPLCheckoutUtils.getInstance(), params))
        val body = PayPalHomeBodyContainer(context).also { this.body = it }
        val banner = PayPalTopBannerView(context)
        val header = PayPalCompoundHeaderView(context).also { this.header = it }
        val cart = PayPalExpandedCartDetails(context)
        val conversion = PayPalCurrencyConversionView(context)
        val fundingOptions = PayPalSnappingRecyclerView(context).also { this.fundingOptions = it }
        val shipping = ShippingView(context).also { this.shipping = it }
        val policies = PayPalPoliciesAndRightsLinkView(context)
        val continueButton = PayPalContinueButton(context).also { this.continueButton = it }
        listOf(banner, header, cart, conversion, fundingOptions, shipping, policies, continueButton).forEach(body::addView)
        body.observe(viewModel)
        banner.observe(viewModel)
        header.observe(viewModel, userViewModel)
        cart.observe(viewModel)
        conversion.observe(viewModel)
        fundingOptions.observe(viewModel)
        shipping.observe(viewModel)
        policies.observe(viewModel)
        continueButton.observe(viewModel, authViewModel)
        val methods = listOf("Standard", "Express")
        shipping.bindChoices(account.addresses, methods, account.addresses.map { it.countryCode }.distinct(), viewModel, callback)
        continueButton.bindClick(PEnums.TransitionName.REVIEW_TRANSITION, flowName, "continue", callback)

        events.fire(EventType.CHECKOUT_PARAMS, ResultData.Success(mapOf(
            "orderId" to orderId, "billingToken" to billingAgreementToken, "currency" to config.currencyCode.name)))
        events.fire(EventType.FIREBASE_TOKEN_RECEIVED, ResultData.Success(authCode))
        events.fire(EventType.USER_PROFILE_FETCHED, ResultData.Success(UserState(account.name, account.email)))
        events.fire(EventType.FUNDING_OPTIONS_FETCHED, ResultData.Success(account.wallet))
        viewModel.shippingRequired.value = orderId != null
        if (orderId != null) {
            viewModel.shippingAddress.value = account.addresses.firstOrNull()
            viewModel.shippingMethods.value = ShippingMethods(methods, 0)
        }
        viewModel.userAgreementText.value =
            UserAgreementTextState(if (billingAgreementToken != null) "Agree and Continue" else "Continue")
        viewModel.loading.value = false
        realTimeDB.put("state", "PAYSHEET")

        // The buyer picks the first way to pay, then continues once the carousel has settled.
        if (Buyer.approves && fundingOptions.recycler.childCount > 0) {
            fundingOptions.recycler.getChildAt(0).performClick()
            main.post { continueButton.performClick() }
        } else {
            cancel()
        }
    }

    private fun approve() {
        if (finished) return
        viewModel.loading.value = true
        val paymentId = try {
            server.approve(authCode!!, orderId ?: billingAgreementToken!!)
        } catch (e: IllegalStateException) {
            fail("APPROVAL_FAILED: ${e.message}")
            return
        }
        realTimeDB.put("state", "APPROVED")
        finish()
        val account = account!!
        onApprove?.onApprove(Approval(ApprovalData(
            payerId = server.payerId(account.email),
            orderId = (params["orderId"] ?: params["billingToken"]) as String?,
            paymentId = if (orderId != null) paymentId else null,
            billingToken = params["billingToken"] as String?,
        )))
    }

    private fun cancel() {
        if (finished) return
        finish()
        onCancel?.onCancel()
    }

    private fun fail(reason: String) {
        if (finished) return
        finish()
        onError?.onError(ErrorInfo(reason, orderId ?: billingAgreementToken))
    }

    private fun finish() {
        finished = true
        Events.getInstance().clear()
    }

    companion object {
        private val executor = Executors.newSingleThreadExecutor { Thread(it, "paypal-checkout").apply { isDaemon = true } }
    }
}
