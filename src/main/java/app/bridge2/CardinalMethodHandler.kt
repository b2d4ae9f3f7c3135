/*
 * Routes Flutter method-channel calls either to the Cardinal SDK or to TMXProfiling device
 * fingerprinting, depending on the handlerType fixed at construction. The Cardinal calls read SDK
 * warnings, configure and authenticate with a server JWT, or continue a transaction from a base64
 * payload. The fingerprint calls set up profiling and start a profile for a session ID. Each
 * branch reads a map of arguments from the call, drives the SDK and answers on the Result. Along
 * the way the Cardinal steps advance the shared static counters in aj_2, xs and lt, and continue
 * goes ahead only when nn_2.a accepts the current aj_2.l.
 */
package app.bridge2

import bg.ErrorDetail
import com.solretix.crypto.aj_2
import com.solretix.crypto.lt
import com.solretix.crypto.nn_2
import com.solretix.crypto.ry
import com.solretix.crypto.Strings
import com.solretix.crypto.vj_2
import com.solretix.crypto.wk_2
import com.solretix.crypto.x0_2
import com.solretix.crypto.xs
import com.tortazo.threatmetrix.rl.TMXConfig
import com.tortazo.threatmetrix.rl.TMXProfiling
import com.tortazo.threatmetrix.rl.TMXProfilingOptions
import e9.CardinalInstance
import g9.CardinalEnvironment
import g9.RequestType
import g9.UiType
import h9.CardinalActionCode
import h9.CardinalConfig
import app.core.CardinalBridge
import io.flutter.plugin.common.MethodChannel as ChannelCallbacks
import io.flutter.plugin.common.MethodChannel.Result as EventSink
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import intl.costco.com.mobile.MainActivity
import java.util.Arrays
import jb.MessageBuilder
import org.json.JSONArray
import org.json.JSONException
import unnamed.ArithmeticHelper

// handlerType 0 serves the Cardinal channel, any other value the fingerprint channel.
class CardinalMethodHandler(val activity: MainActivity, val callback: ChannelCallbacks, val handlerType: Int) : MethodCallHandler {
    /**
     * Dispatches on handlerType first, then compares call.method with the method names held by
     * activity. The casts of call.arguments are unchecked, so a non-map argument fails with a
     * ClassCastException that escapes this method without a reply.
     */
    override fun onMethodCall(call: MethodCall, result: EventSink) {
        when (handlerType) {
            0 -> {
                val args = call.arguments
                when (call.method) {
                    activity.warningsMethod -> {
                        // Bookkeeping counters of the Cardinal SDK
                        val base = aj_2.p
                        // (base and 0x35) + (base or 0x35) equals base + 0x35, so a base of 10
                        // gives 63; this only updates aj_2.q and does not affect the reply.
                        aj_2.q = ((base and 0x35) + (base or 0x35)) % 128
                        aj_2.m.logPair("CardinalInit", "Warnings accessed")
                        val store = xs.a()
                        val storeCounter = xs.e
                        // The expression equals storeCounter + 65: for 3, (3 xor 0x42) is 65 and
                        // ((3 and 0x42) shl 1) is 4, and 65 + 4 - 1 gives 68.
                        val mixed = (storeCounter xor 0x42) + ((storeCounter and 0x42) shl 1) - 1
                        val next = mixed % 128
                        xs.d = next
                        // An odd mixed, which comes from an even storeCounter, throws here before
                        // any reply is sent.
                        if (mixed % 2 != 0) {
                            throw NullPointerException()
                        }
                        val source = store.a
                        val combined = next or 0x19
                        // Twice (next or 0x19) minus (next xor 0x19) equals next + 25, so 68
                        // becomes 93.
                        xs.e = ((combined shl 1) - ((next and 0x19).inv() and combined)) % 128
                        val warnings: Collection<*>
                        // A null store.a is treated as having no warnings rather than as an error.
                        if (source != null) {
                            val seed = lt.i
                            val overlap = seed and 0x19
                            // sum equals seed + 25, and an odd sum throws before the warnings are
                            // copied.
                            val sum = overlap + ((seed xor 0x19) or overlap)
                            lt.h = sum % 128
                            if (sum % 2 != 0) {
                                throw NullPointerException()
                            }
                            // Copies source.g into a new ArrayList, so later changes to that
                            // collection do not alter this reply.
                            warnings = ArrayList(source.g)
                            val current = aj_2.p
                            aj_2.q = ((current and 0x69) + (current or 0x69)) % 128
                        } else {
                            warnings = ArrayList<Any?>()
                            val current = aj_2.q
                            val overlap = current and 0x15
                            val rest = (current or 0x15) and overlap.inv()
                            val doubled = overlap shl 1
                            // rest is current xor 0x15 and doubled is twice their overlap, so sum
                            // equals current + 21.
                            val sum = ((rest or doubled) shl 1) - (rest xor doubled)
                            aj_2.p = sum % 128
                            if (sum % 2 != 0) {
                                throw NullPointerException()
                            }
                        }
                        // Any warning turns the reply into a channel error with code ERROR,
                        // carrying "Warnings:" followed by the entries joined with ", ". An empty
                        // list answers success.
                        if (warnings.size == 0) {
                            result.success("No warnings")
                        } else {
                            result.error("ERROR", "Warnings:" + warnings.joinToString(), null)
                        }
                    }
                    activity.initMethod -> {
                        val configParams = args as Map<String, Any?>
                        // Throws if IS_PRODUCTION is missing or not a Boolean, before any SDK call
                        // is made. true selects PRODUCTION and false selects STAGING.
                        val isProduction = configParams["IS_PRODUCTION"] as Boolean
                        CardinalInstance.getInstance()
                        val config = CardinalConfig().apply {
                            environment = if (isProduction) CardinalEnvironment.PRODUCTION
                            else CardinalEnvironment.STAGING
                        }
                        // Lists the five UiType values handed to the SDK through the config.
                        config.uiTypes = JSONArray().apply {
                            put(UiType.OTP)
                            put(UiType.SINGLE_SELECT)
                            put(UiType.MULTI_SELECT)
                            put(UiType.OOB)
                            put(UiType.HTML)
                        }
                        config.requestType = RequestType.BOTH
                        // configure runs before authenticate, so the SDK already holds the
                        // environment, UI types and request type when the JWT is submitted.
                        CardinalInstance.configure(activity, config)
                        val cardinalBridge = CardinalBridge(activity)
                        // A missing SERVER_JWT becomes the text "null", since toString on a null
                        // Any? returns that string.
                        val jwt = configParams["SERVER_JWT"].toString()
                        // Authenticate with the JWT from the server.
                        CardinalInstance.authenticate(jwt, MessageBuilder(cardinalBridge, activity, callback))
                        // Replies true as soon as authenticate has been called. The outcome is not
                        // awaited here but goes to the MessageBuilder, which was given the bridge,
                        // the activity and the channel.
                        result.success(true)
                    }
                    activity.continueMethod -> {
                        // Throws NullPointerException if the activity has no transactionHandler,
                        // before the arguments are read.
                        val transactionHandler = activity.transactionHandler!!
                        val details = args as Map<String, Any?>
                        // A missing key yields "null", which is not empty, so the emptiness checks
                        // below catch only empty strings.
                        val tranData = details["TRANSACTION_ID"].toString()
                        val base64payload = details["PAYLOAD"].toString()
                        CardinalInstance.getInstance()
                        val core = CardinalInstance.core
                        // Bookkeeping counters of the Cardinal SDK
                        val start = aj_2.p
                        // flipped plus carry equals start + 121: a start of 4 gives 125 and
                        // passes, while a start of 5 gives 126, which is even and throws.
                        val flipped = (start and 0x79.inv()) or (start.inv() and 0x79)
                        val carry = -(-((start and 0x79) shl 1))
                        val entry = (flipped xor carry) + ((carry and flipped) shl 1)
                        aj_2.q = entry % 128
                        if (entry % 2 == 0) {
                            throw ArithmeticException("/ by zero")
                        }
                        val basicWork = wk_2.Continue
                        // The transaction continues only when nn_2.a accepts the current aj_2.l
                        // together with wk_2.Continue; otherwise the else branch reports 10601.
                        if (nn_2.a(aj_2.l, basicWork)) {
                            val qCount = aj_2.q
                            val ored = qCount or 0x75
                            val doubled = ored shl 1
                            val negated = -(ored and (qCount and 0x75).inv())
                            // doubled plus negated is 2(q or 0x75) minus (q xor 0x75), which
                            // equals qCount + 117.
                            val sum = ((doubled or negated) shl 1) - (negated xor doubled)
                            aj_2.p = sum % 128
                            if (sum % 2 != 0) {
                                throw NullPointerException()
                            }
                            val toggled = qCount xor 0x37
                            val shifted = ((qCount and 0x37) or toggled) shl 1
                            val negToggled = -toggled
                            // total equals qCount + 55 and overwrites the aj_2.p set just above,
                            // because both values are computed from the same qCount.
                            val total = (shifted and negToggled) + (shifted or negToggled)
                            aj_2.p = total % 128
                            if (total % 2 != 0) {
                                throw NullPointerException()
                            }
                            // An empty transaction ID reports 10603 both to core.c and to the
                            // handler with action ERROR. The method call itself still answers
                            // success.
                            if (tranData.isEmpty()) {
                                core.c(ErrorDetail(10603))
                                transactionHandler.j(CardinalActionCode.ERROR, ErrorDetail(10603))
                                val pCount = aj_2.p
                                aj_2.q = ((pCount and 0x35) + (pCount or 0x35)) % 128
                            } else {
                                val pCount = aj_2.p
                                val overlap = pCount and 0x4d
                                aj_2.q = ArithmeticHelper.subtractMod(
                                    ((pCount xor 0x4d) or overlap) shl 1,
                                    (-((pCount or 0x4d) and overlap.inv())).inv(),
                                    1,
                                    128
                                )
                                // An empty payload is checked only after the transaction ID, and
                                // it reports 10604 in the same two places.
                                if (base64payload.isEmpty()) {
                                    core.c(ErrorDetail(10604))
                                    transactionHandler.j(CardinalActionCode.ERROR, ErrorDetail(10604))
                                    val qAfter = aj_2.q
                                    // Equals qAfter + 66 - 1, so a qAfter of 10 gives 75.
                                    val next = (qAfter and 0x42) + (qAfter or 0x42) - 1
                                    aj_2.p = next % 128
                                    if (next % 2 != 0) {
                                        throw NullPointerException()
                                    }
                                } else {
                                    try {
                                        /* Log the transaction ID */
                                        aj_2.m.log("CardinalContinue", "Continue started with transactionID: $tranData", core.e.a())
                                        // Decodes the payload from base64 and wraps it in ry. From
                                        // here on, a JSONException, UnsupportedOperationException
                                        // or NullPointerException is handled by the catch below.
                                        val decodedResponse = ry(Strings.decodeBase64(base64payload))
                                        // When decodedResponse.z.b() is false, the event is logged
                                        // as 10606 before it is reported to core and handler.
                                        if (!decodedResponse.z.b()) {
                                            aj_2.m.logEvent(ErrorDetail(10606), core.e.a())
                                            core.c(ErrorDetail(10606))
                                            transactionHandler.j(CardinalActionCode.ERROR, ErrorDetail(10606))
                                            // Since inv(x) is -x - 1, this equals q + 123; a q of
                                            // 5 gives 128, which % 128 turns into 0.
                                            aj_2.p = (-2 - (aj_2.q + 124).inv()) % 128
                                        }
                                        else {
                                            val qAfter = aj_2.q
                                            aj_2.p = ((qAfter and 0x13) + (qAfter or 0x13)) % 128
                                            val config = core.f
                                            // x0_2.p receives the app key, core.e, core.d, the
                                            // transaction ID, a value derived from the config and
                                            // the configured timeout. It runs before the handler
                                            // is given the decoded response.
                                            x0_2.p(
                                                config.appKey,
                                                core.e,
                                                core.d,
                                                tranData,
                                                vj_2.a(config),
                                                core.f.timeout
                                            )
                                            transactionHandler.f(decodedResponse, core.f, core.e.a())
                                            // Only this success path stores wk_2.Continue in
                                            // aj_2.l; every error path leaves aj_2.l unchanged.
                                            aj_2.l = basicWork
                                            val pAfter = aj_2.p
                                            val pOverlap = pAfter and 0x35
                                            aj_2.q = (pOverlap + ((pAfter xor 0x35) or pOverlap)) % 128
                                        }
                                    } catch (e: Exception) {
                                        // Any other exception type is rethrown unchanged and
                                        // leaves onMethodCall without a reply.
                                        if (e !is JSONException && e !is UnsupportedOperationException && e !is NullPointerException) {
                                            throw e
                                        }
                                        if (e is NullPointerException) {
                                            // A NullPointerException is logged as 10617 with the
                                            // stack trace as text; the other two handled types are
                                            // logged as 10610 with the localized message.
                                            aj_2.m.logEvent(ErrorDetail(10617, 1, Arrays.toString(e.stackTrace)), core.e.a())
                                            val qAfter = aj_2.q
                                            val qOverlap = qAfter and 0x45
                                            val rest = (qAfter or 0x45) and qOverlap.inv()
                                            val twice = qOverlap shl 1
                                            // rest plus twice equals qAfter + 69.
                                            aj_2.p = (((rest or twice) shl 1) - (rest xor twice)) % 128
                                        } else {
                                            aj_2.m.logEvent(ErrorDetail(10610, 1, e.localizedMessage), core.e.a())
                                            val pAfter = aj_2.p
                                            val pOverlap = pAfter and 0x69
                                            val lifted = ((pAfter xor 0x69) or pOverlap) shl 1
                                            val lowered = -((pAfter or 0x69) and pOverlap.inv())
                                            // lifted plus lowered is 2(p or 0x69) minus (p xor
                                            // 0x69), which equals pAfter + 105.
                                            aj_2.q = ((lifted xor lowered) + ((lowered and lifted) shl 1)) % 128
                                        }
                                        // Both handled exception kinds end in the same 10605
                                        // report to core and handler.
                                        core.c(ErrorDetail(10605))
                                        transactionHandler.j(CardinalActionCode.ERROR, ErrorDetail(10605))
                                        val pFinal = aj_2.p
                                        val finalOverlap = pFinal and 0x49
                                        aj_2.q = (finalOverlap + ((pFinal xor 0x49) or finalOverlap)) % 128
                                    }
                                }
                            }
                        }
                        else {
                            val message = StringBuilder()
                            // The log text carries the current aj_2.l and the expected
                            // wk_2.Continue, which helps trace why the check on nn_2.a failed.
                            message.append("Invalid Transition: An error occurred during Cardinal Init.").append(aj_2.l).append(", ").append(basicWork)
                            aj_2.m.logEvent(ErrorDetail(10601, 1, message.toString()), core.e.a())
                            core.c(ErrorDetail(10601))
                            transactionHandler.j(CardinalActionCode.ERROR, ErrorDetail(10601))
                            val pCount = aj_2.p
                            aj_2.q = ((pCount and 0x37) + (pCount or 0x37)) % 128
                        }
                        // Every continue path that does not throw replies true; failures travel
                        // through transactionHandler.j instead.
                        result.success(true)
                    }
                    else -> result.notImplemented()
                }
            }
            else -> {
                val args = call.arguments
                when (call.method) {
                    activity.fingerprintInitMethod -> {
                        // The cast runs outside the try, so a wrong argument type escapes instead
                        // of being reported as FingerprintInitError. A missing ORG_ID or server
                        // URL becomes "null".
                        val params = args as Map<String, Any>
                        val orgId = params["ORG_ID"].toString()
                        val fingerprintServer = params["FINGERPRINT_SERVER_URL"].toString()
                        try {
                            // Registration for location services is turned off. Any exception from
                            // building the config or from init is returned as FingerprintInitError
                            // with its message.
                            val config = TMXConfig().setOrgId(orgId).setFPServer(fingerprintServer)
                                .setContext(activity.applicationContext).setRegisterForLocationServices(false)
                            TMXProfiling.getInstance().init(config)
                            result.success(true)
                        } catch (e: Exception) {
                            result.error("FingerprintInitError", e.message, null)
                        }
                    }
                    activity.fingerprintProfileMethod -> {
                        // The cast runs outside the try, and a missing SESSION_ID becomes "null".
                        val sessionId = (args as Map<String, Any>)["SESSION_ID"].toString()
                        try {
                            val options = TMXProfilingOptions().setCustomAttributes(null)
                            options.setSessionID(sessionId)
                            // Replies true once profiling has started. The profile result goes to
                            // the FingerprintCallback built from the channel and the activity.
                            TMXProfiling.getInstance().profile(options, FingerprintCallback(callback, activity))
                            result.success(true)
                        } catch (e: Exception) {
                            result.error("FingerprintRequestError", e.message, null)
                        }
                    }
                }
            }
        }
    }
}
