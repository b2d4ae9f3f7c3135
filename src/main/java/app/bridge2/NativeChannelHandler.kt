/*
 * Answers Flutter method-channel calls for one of several native features, chosen by the kind
 * passed to the constructor. Kind 0 opens a Queue-it waiting room, 1 writes and reads encrypted
 * values in SharedPreferences, 2 opens a link taken from an intent URI, 3 configures and sets up
 * the Cardinal SDK, and any other value checks for, or opens the store page of, one hard-coded app
 * package. Each handled method replies through result cast to ResultWrapper, so the handler must
 * be given that type. The activity supplies the method names, log tags, Cardinal instance and
 * sendEvent, and onValidated turns Cardinal validation outcomes into sendEvent calls.
 */
package app.bridge2

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Base64
import android.util.Log
import android.webkit.WebView
import app.core.ResultWrapper
import app.context.QueueItContextProvider
import app.queue.QueueBroadcastReceiver
import app.queue.ImageWriterState
import app.queue.InvalidResponseException
import app.queue.QueueItLauncher
import callback.CardinalValidationListener
import cardinal.CardinalConfig
import cardinal.CardinalConfigVersion
import cardinal.CardinalEnvironment
import cardinal.CardinalSetupException
import cardinal.CardinalSetupResult
import cardinalsdk.CardinalInstance
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result as EventSink
import com.google.android.gms.internal.measurement.k5_2
import com.google.android.gms.internal.measurement.l4_2
import com.queue_it.androidsdk.QueueItEngineOptions
import engine.QueueItEngine
import intl.costco.com.mobile.MainActivity
import javax.crypto.Cipher
import org.json.JSONObject
import validation.CardinalActionCode
import validation.CardinalValidationResult

/**
 * kind decides the whole behaviour of an instance, so one instance only ever serves one of the
 * branches in onMethodCall.
 */
class NativeChannelHandler(
  val activity: MainActivity,
  val kind: Int,
) : MethodCallHandler, CardinalValidationListener {

  override fun onMethodCall(call: MethodCall, result: EventSink) {
    when (kind) {
      0 -> { // queue_it
        when (call.method) {
          "openQueueItWaitingRoom" -> {
            // The arguments are cast softly, so missing or non-map arguments fall back to a fixed
            // customer id and an empty event id instead of throwing.
            val arguments = call.arguments as? Map<*, *>
            val customerId = arguments?.get("customerId") as? String ?: "costcointl"
            val eventOrAliasId = arguments?.get("eventOrAliasId") as? String ?: ""
            val layoutName = arguments?.get("layoutName") as? String
            val language = arguments?.get("language") as? String

            Log.d(
              activity.queueItTag,
              "QueueItDebug: openQueueItWaitingRoom called with customerId=$customerId, eventOrAliasId=$eventOrAliasId, layoutName=$layoutName, language=$language"
            )

            val qiEngineOptions = QueueItEngineOptions()
            qiEngineOptions.a = false

            // The initializer, the forwarder and the second ImageWriterState refer to each other,
            // so they are built in this order: the initializer first, then the forwarder that
            // wraps it, then the factory that holds both and is handed to the launcher.
            val engineSupport = activity.queueItEngineSupport
            val queueInitializer = ImageWriterState(1)
            l4_2.b = WebView(activity).settings.userAgentString
            queueInitializer.engineSupport = engineSupport
            val engineProxy = QueueItEventForwarder(queueInitializer, 1)
            val engineFactory = ImageWriterState(queueInitializer, engineProxy, qiEngineOptions.b)

            // The host is the customer id plus .queue-it.net, so customerId abc gives
            // abc.queue-it.net. An absent layout or language is passed on as an empty string.
            queueInitializer.launcher = QueueItLauncher(
              activity,
              customerId,
              eventOrAliasId,
              layoutName ?: "",
              language ?: "",
              "$customerId.queue-it.net",
              engineFactory,
            )

            // queueBroadcastReceiver holds a QueueItEngine that gets seven QueueBroadcastReceiver
            // listeners, each tagged with its slot index 0 to 6. It shares the forwarder and the
            // options with the launcher side before being attached to the initializer.
            val queueBroadcastReceiver = QueueItEngine()
            queueBroadcastReceiver.firstListener = QueueBroadcastReceiver(queueBroadcastReceiver, 0)
            queueBroadcastReceiver.secondListener = QueueBroadcastReceiver(queueBroadcastReceiver, 1)
            queueBroadcastReceiver.thirdListener = QueueBroadcastReceiver(queueBroadcastReceiver, 2)
            queueBroadcastReceiver.fourthListener = QueueBroadcastReceiver(queueBroadcastReceiver, 3)
            queueBroadcastReceiver.fifthListener = QueueBroadcastReceiver(queueBroadcastReceiver, 4)
            queueBroadcastReceiver.sixthListener = QueueBroadcastReceiver(queueBroadcastReceiver, 5)
            queueBroadcastReceiver.seventhListener = QueueBroadcastReceiver(queueBroadcastReceiver, 6)
            l4_2.b = WebView(activity).settings.userAgentString
            queueBroadcastReceiver.context = activity
            queueBroadcastReceiver.engineSupport = engineProxy
            queueBroadcastReceiver.contextProvider = QueueItContextProvider(activity, 3)
            queueBroadcastReceiver.options = qiEngineOptions
            queueInitializer.engine = queueBroadcastReceiver

            // startQueueIt runs only after the engine is attached. The reply is the fixed string
            // activateNativeMethod, and only InvalidResponseException is turned into a
            // QueueItError reply, so other exceptions leave this method.
            try {
              activity.startQueueIt(queueInitializer)
              (result as ResultWrapper).success("activateNativeMethod")
            } catch (e: InvalidResponseException) {
              Log.d(activity.queueItTag, "QueueItDebug: $e")
              (result as ResultWrapper).error("QueueItError", e.message, null)
            }
          }
          else -> (result as ResultWrapper).notImplemented()
        }
      }

      1 -> { // secure_storage
        when {
          call.method == activity.encryptMethod -> {
            // This is a hard cast, so non-map arguments throw here. A missing entry becomes the
            // text null through toString and is stored under that name rather than rejected.
            val arguments = call.arguments as Map<String, Any>
            val namespace = arguments["NAMESPACE"].toString()
            val key = arguments["KEY"].toString()
            val value = arguments["VALUE"].toString()

            // Each namespace has its own preferences file: package com.example with namespace auth
            // gives com.example.auth_SS.
            val sharedPreferences = activity.getSharedPreferences(
              "${activity.applicationContext.packageName}.${namespace}_SS",
              Context.MODE_PRIVATE,
            )

            try {
              // The returned JSONObject must hold a Base64 key field. That field is decoded,
              // passed with the alias to k5_2.z together with ENCRYPT_MODE, and the Base64 of the
              // returned bytes replaces it before the object is stored.
              val aesEncrypt = l4_2.n(value.toByteArray(Charsets.UTF_8), namespace.toByteArray(Charsets.UTF_8))
              val aesKey = Base64.decode(aesEncrypt.getString("key"), Base64.DEFAULT)
              // The alias is built from the package and the namespace only, so every key in one
              // namespace goes through the same alias.
              val rsaKeyAlias = "${activity.applicationContext.packageName}.$namespace"
              // Create the RSA key pair when the alias cannot be used yet
              try {
                k5_2.u(1, rsaKeyAlias)
              } catch (e: Exception) {
                k5_2.j(activity.applicationContext, rsaKeyAlias)
              }
              val newKey = k5_2.z(rsaKeyAlias, aesKey, Cipher.ENCRYPT_MODE)
              aesEncrypt.put("key", Base64.encodeToString(newKey, Base64.DEFAULT))
              // The stored text is the JSON followed by the @@@@@ marker. The decrypt branch
              // splits on that marker and appends whatever follows it, which is empty for values
              // written here.
              val value = "${aesEncrypt}@@@@@"
              val editor = sharedPreferences.edit()
              // Entries carry the _SS_ prefix, so key token is stored as _SS_token. apply updates
              // memory at once and writes to disk in the background, so success is sent before the
              // disk write ends.
              editor.putString("_SS_$key", value)
              editor.apply()

              (result as ResultWrapper).success(true)
            } catch (e: Exception) {
              (result as ResultWrapper).error("KeyEncryptionFailed", e.message, null)
            }
          }

          call.method == activity.decryptMethod -> {
            val arguments = call.arguments as Map<String, Any>
            val namespace = arguments["NAMESPACE"].toString()
            val key = arguments["KEY"].toString()
            val sharedPreferences = activity.getSharedPreferences(
              "${activity.applicationContext.packageName}.${namespace}_SS",
              Context.MODE_PRIVATE,
            )

            // A missing entry is reported before any parsing, so the Not found default below only
            // covers getString's nullable return.
            if (!sharedPreferences.contains("_SS_$key")) {
              (result as ResultWrapper).error("KeyDecryptionFailed", "The key was not found in SharedPrefences", null)
              return
            }
            val value: String? = sharedPreferences.getString("_SS_$key", "Not found")
            Log.d(activity.migrationTag, "MIGRATION::DECRYPT_PHOTO - Saved Value loaded")
            val rsaKeyAlias = "${activity.applicationContext.packageName}.$namespace"
            var remainder: String
            var concat: String? = ""
            if (value != null) {
              // The value is split at the first @@@@@. For x@@@@@tail, indexOf returns 1, so
              // concat becomes x and remainder starts at 1 + 5 = 6, which gives tail.
              remainder = value.substring(value.indexOf("@@@@@") + 5, value.length)
              concat = value.substring(0, value.indexOf("@@@@@"))
              try {
                // The JSON needs a Base64 key field and a value object with Base64 ct, iv and
                // adata. A missing field or bad Base64 throws into the catch below, which replies
                // with e.toString().
                val valueJSONObject = JSONObject(concat)

                val encryptedKey = Base64.decode(valueJSONObject.getString("key"), Base64.DEFAULT)
                val dataObject = valueJSONObject.getJSONObject("value")

                val ct = Base64.decode(dataObject.getString("ct"), Base64.DEFAULT)
                val iv = Base64.decode(dataObject.getString("iv"), Base64.DEFAULT)
                val adata = Base64.decode(dataObject.getString("adata"), Base64.DEFAULT)

                // The stored key bytes go back through k5_2.z with the same alias, this time with
                // DECRYPT_MODE, and the result is passed with ct, iv and adata to l4_2.l.
                val retrievedKey = k5_2.z(rsaKeyAlias, encryptedKey, Cipher.DECRYPT_MODE)
                Log.d(activity.migrationTag, "MIGRATION::DECRYPT_PHOTO - Decrypted Key: $retrievedKey")
                val decryptedValue = l4_2.l(ct, retrievedKey, iv, adata)
                Log.d(activity.migrationTag, "MIGRATION::DECRYPT_PHOTO - Decrypted Value ready")
                // Text stored after the marker is appended unchanged after the decrypted value.
                concat = decryptedValue + remainder
                Log.d(activity.migrationTag, "MIGRATION::DECRYPT_PHOTO - Concat value ready")

                (result as ResultWrapper).success(concat)
              } catch (e: Exception) {
                (result as ResultWrapper).error("KeyDecryptionFailed", e.toString(), null)
              }
            } else {
              (result as ResultWrapper).error("KeyDecryptionFailed", "Key: $key was not found", null)
            }
          }
        }
      }

      2 -> {
        // The arguments are cast and INTENT_URI is read before the method name is checked, so
        // every call on this channel, even an unknown one, needs map arguments.
        val arguments = call.arguments as Map<String, Any>
        val intentURI = arguments["INTENT_URI"].toString()
        when (call.method) {
          "INTENT_REQUEST" -> {
            try {
              val parsedIntent = Intent.parseUri(intentURI, Intent.URI_INTENT_SCHEME)
              val uri = Uri.parse(parsedIntent.dataString)
              activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
              (result as ResultWrapper).success(true)
            } catch (e: Exception) {
              (result as ResultWrapper).error("IntentRequestError", e.message, null)
            }
          }

          else -> (result as ResultWrapper).notImplemented()
        }
      }

      3 -> {
        when {
          call.method == activity.configureCardinalMethod -> {
            val arguments = call.arguments as Map<String, Any>
            // IS_PROD must be a Boolean: true selects LIVE, false selects SANDBOX, and a missing
            // entry throws on the cast.
            val isProd = arguments["IS_PROD"] as Boolean
            val env = if (isProd) CardinalEnvironment.LIVE else CardinalEnvironment.SANDBOX
            val config = CardinalConfig().apply {
              context = activity
              environment = env
              versionCode = CardinalConfigVersion.DEFAULT.version
            }
            // Configuring and setting up are separate channel methods, each with its own reply.
            // Configure always replies null.
            activity.cardinal.configure(config)
            (result as ResultWrapper).success(null)
          }

          call.method == activity.setupCardinalMethod -> {
            var resultSetup: CardinalSetupResult? = null
            try {
              // Setup is called with the activity and two nulls, and only the value of its result
              // is sent back on success.
              resultSetup = activity.cardinal.setup(activity, null, null)
            } catch (e: CardinalSetupException) {
              // a failed setup is reported to the caller
              (result as ResultWrapper).error("CardinalSetupFailed", e.message, null)
              return
            }

            (result as ResultWrapper).success(resultSetup!!.value)
          }
        }
      }

      else -> {
        when (call.method) {
          "isTossInstalled" -> {
            // The package counts as installed when getPackageInfo returns without
            // NameNotFoundException. The flag only asks for activity info.
            var isInstalled = false
            try {
              val packageInfo = activity.packageManager.getPackageInfo(
                "viva.republica.toss",
                PackageManager.GET_ACTIVITIES
              )
              isInstalled = packageInfo != null
            } catch (e: PackageManager.NameNotFoundException) {
              isInstalled = false
            }
            (result as ResultWrapper).success(isInstalled)
          }
          "openMarket" -> {
            // Opens the store details page for the same hard-coded package through a market URI
            // and replies true once startActivity returns.
            val intent = Intent(
              Intent.ACTION_VIEW,
              Uri.parse("market://details?id=viva.republica.toss")
            )
            activity.startActivity(intent)
            (result as ResultWrapper).success(true)
          }
          else -> {
            (result as ResultWrapper).notImplemented()
          }
        }
      }
    }
  }

  /**
   * Listener callback for a Cardinal validation outcome. The context argument is not read.
   */
  override fun onValidated(
    context: Context,
    validationResult: CardinalValidationResult,
    s: String?,
  ) {
    CardinalInstance.getInstance()
    // Every outcome sends the same payload: the action code as its enum name, such as SUCCESS, the
    // message, and the raw s, which may be null.
    val arguments = mapOf("actionCode" to validationResult.actionCode.name, "message" to validationResult.message, "string" to s)

    // SUCCESS maps to cardinalContinueSuccess and CANCEL to cardinalContinueCancel. The other five
    // codes, ERROR, TIMEOUT, NOACTION, FAILURE and UNRECOGNIZEDACTIONCODE, all send
    // cardinalContinueFailure.
    when (validationResult.actionCode) {
      CardinalActionCode.ERROR -> this.activity.sendEvent("cardinalContinueFailure", arguments)
      CardinalActionCode.TIMEOUT -> this.activity.sendEvent("cardinalContinueFailure", arguments)
      CardinalActionCode.SUCCESS -> this.activity.sendEvent("cardinalContinueSuccess", arguments)
      CardinalActionCode.NOACTION -> this.activity.sendEvent("cardinalContinueFailure", arguments)
      CardinalActionCode.CANCEL -> this.activity.sendEvent("cardinalContinueCancel", arguments)
      CardinalActionCode.FAILURE -> this.activity.sendEvent("cardinalContinueFailure", arguments)
      CardinalActionCode.UNRECOGNIZEDACTIONCODE -> this.activity.sendEvent("cardinalContinueFailure", arguments)
    }
  }
}
