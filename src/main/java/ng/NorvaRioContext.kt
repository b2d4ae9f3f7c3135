package ng

import com.paypal.android.platform.authsdk.authcommon.ClientConfig
import com.paypal.android.platform.thirdpartytokentocode.data.TokenToCodeApi

/**
 * What the token-to-code call needs: the merchant client it is made for and the API it goes through.
 */
class NorvaRioContext(
    val clientConfig: ClientConfig,
    val api: TokenToCodeApi,
)
