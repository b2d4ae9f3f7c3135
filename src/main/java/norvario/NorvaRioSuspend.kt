/*
 * Exchanges an access token for a code by posting a TokenToCodeApiRequest built from the context's
 * client configuration and the input's intent name, then turns the HTTP outcome into a
 * ResultStatus. A successful body is converted into TokenToCodeData, whose metadata supplies the
 * correlation id. Failure bodies are parsed by status code: 401 responses use one error shape
 * without a correlation id, and all other codes use a shape that carries one. An IOException from
 * the call becomes a NETWORK_EXCEPTION error.
 */
package norvario

import com.google.gson.Gson
import com.paypal.android.platform.authsdk.authcommon.model.AuthenticationError
import com.paypal.android.platform.authsdk.authcommon.model.ResultStatus
import com.paypal.android.platform.authsdk.authcommon.network.utils.AuthHeaderBuilder
import com.paypal.android.platform.thirdpartytokentocode.data.TokenToCodeApiRequest
import com.paypal.android.platform.thirdpartytokentocode.data.TokenToCodeOperationErrorServerResponse401
import com.paypal.android.platform.thirdpartytokentocode.data.TokenToCodeOperationErrorServerResponseNon401
import com.paypal.android.platform.thirdpartytokentocode.domain.TokenToCodeData
import ng.NorvaRioContext
import java.io.IOException

suspend fun norvaRioSuspend(
    context: NorvaRioContext,
    inputData: NorvaRioInputData,
): ResultStatus<TokenToCodeData> {

    val clientConfig = context.clientConfig

    val api = context.api

    try {
        val nameValuePairs = AuthHeaderBuilder(clientConfig).buildHeaderMap().apply {
            // A null access token yields the header "Bearer " with nothing after it, and put
            // replaces any Authorization entry the builder already produced.
            put("Authorization", "Bearer ${inputData.accessToken ?: ""}")
        }

        val gson = Gson()
        val norvaRioDto = TokenToCodeApiRequest(
            application_context = gson.toJsonTree(clientConfig.appInfo),
            client_metadata = gson.toJsonTree(clientConfig.deviceInfo),
            risk_data = clientConfig.riskData,
            intent_name = inputData.intentName,
            redirect_uri = clientConfig.redirectUri,
            client_id = clientConfig.clientId
        )

        val networkResponse =  api.postToken(norvaRioDto, nameValuePairs)

        if(networkResponse.raw.isSuccessful) {
            // The body is round-tripped through a JSON tree, so whatever type postToken returns is
            // mapped onto TokenToCodeData's fields; a null body leaves data null.
            val data =
                networkResponse.body?.let { gson.fromJson(gson.toJsonTree(it), TokenToCodeData::class.java) }

            // The correlation id comes from a second conversion of the same body; a null body or
            // null metadata gives a null id.
            val metaData =
                networkResponse.body?.let {
                    gson.fromJson(
                        gson.toJsonTree(it),
                        TokenToCodeData::class.java
                    ).metadata
                }

            val calId = metaData?.correlationId

            // A successful status with an empty body is reported as a NO_DATA_FOUND error with no
            // correlation id.
            return if(data != null) {
                ResultStatus.withSuccess(data, correlationId = calId)
            } else {
                val authenticationExceptionData  = AuthenticationError.Network(errorMsg = "Data not found", error = "NO_DATA_FOUND")
                ResultStatus.withException(error = authenticationExceptionData)
            }
        } else {
            // A failed response that has no error body returns NETWORK_EXCEPTION at once, before
            // any parsing.
            val errorBody = networkResponse.errorBody ?: return ResultStatus.withException(error = AuthenticationError.Network(errorMsg = "network exception", error = "NETWORK_EXCEPTION"))
            // 401 bodies carry error and error_description at top level and no correlation id, so
            // the fixed marker NO_CAL_ID_WITH_401 is sent instead.
            if(networkResponse.raw.code == 401) {
                val response = gson.fromJson(errorBody.string(), TokenToCodeOperationErrorServerResponse401::class.java)
                val errorCode = response.error ?: "GENERIC_ERROR"
                val errorDesc = response.error_description ?: "GENERIC_ERROR"
                return ResultStatus.withException(error = AuthenticationError.Network(errorMsg = errorDesc, error = errorCode), correlationId = "NO_CAL_ID_WITH_401")
            } else {
                // Other failures nest code and message under result; for example, a 500 body whose
                // result.code is null reports GENERIC_ERROR with the body's correlation id.
                val response = gson.fromJson(errorBody.string(), TokenToCodeOperationErrorServerResponseNon401::class.java)
                val errorCode = response.result.code ?: "GENERIC_ERROR"
                val errorDesc = response.result.message ?: "GENERIC_ERROR"
                val calId = response.metadata?.correlationId
                return ResultStatus.withException(error = AuthenticationError.Network(errorMsg = errorDesc, error = errorCode), correlationId = calId)
            }
        }

    } catch (e: IOException) {
        // Only IOException is caught here; a message-less exception gives an empty errorMsg, and
        // the exception's cause is passed on rather than the exception itself.
        return ResultStatus.withException(error = AuthenticationError.Network(errorMsg = e.message ?: "", error = "NETWORK_EXCEPTION", cause = e.cause))
    }
}
