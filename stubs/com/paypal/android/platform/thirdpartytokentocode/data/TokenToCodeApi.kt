// Stand-in for the PayPal auth SDK's token-to-code API (com.paypal.android.platform
// .thirdpartytokentocode.data: TokenToCodeApiRequest, TokenToCodeApi and the error bodies): posts
// the request over HTTP to the server at baseUrl (a setting; see paypalserver.PayPalServer). The SDK
// is not served by any registry.
package com.paypal.android.platform.thirdpartytokentocode.data

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.paypal.android.platform.authsdk.authcommon.network.ErrorBody
import com.paypal.android.platform.authsdk.authcommon.network.NetworkResponse
import com.paypal.android.platform.authsdk.authcommon.network.RawResponse
import com.paypal.android.platform.thirdpartytokentocode.domain.TokenToCodeMetadata
import java.net.HttpURLConnection
import java.net.URL

/** The body of a token-to-code call, with the server's field names. */
class TokenToCodeApiRequest(
    val application_context: JsonElement,
    val client_metadata: JsonElement,
    val risk_data: String?,
    val intent_name: String?,
    val redirect_uri: String,
    val client_id: String,
)

/** The body of a 401 answer. */
class TokenToCodeOperationErrorServerResponse401(val error: String? = null, val error_description: String? = null)

/** The result part of any other error answer. */
class TokenToCodeErrorResult(val code: String? = null, val message: String? = null)

/** The body of an error answer other than 401. */
class TokenToCodeOperationErrorServerResponseNon401(
    val result: TokenToCodeErrorResult = TokenToCodeErrorResult(),
    val metadata: TokenToCodeMetadata? = null,
)

class TokenToCodeApi(private val baseUrl: String) {
    private val gson = Gson()

    /** Posts the request; a success body is parsed JSON, an error body is kept as it came. */
    suspend fun postToken(request: TokenToCodeApiRequest, headers: Map<String, String>): NetworkResponse<Any> {
        val connection = URL("$baseUrl/v1/identity/token-to-code").openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            headers.forEach { (name, value) -> connection.setRequestProperty(name, value) }
            connection.outputStream.use { it.write(gson.toJson(request).toByteArray(Charsets.UTF_8)) }
            val raw = RawResponse(connection.responseCode)
            val stream = if (raw.isSuccessful) connection.inputStream else connection.errorStream
            val bytes = stream?.use { it.readBytes() }
            return if (raw.isSuccessful) {
                val text = bytes?.toString(Charsets.UTF_8).orEmpty()
                NetworkResponse(raw, if (text.isBlank()) null else gson.fromJson(text, Any::class.java), null)
            } else {
                NetworkResponse(raw, null, bytes?.let { ErrorBody(it) })
            }
        } finally {
            connection.disconnect()
        }
    }
}
