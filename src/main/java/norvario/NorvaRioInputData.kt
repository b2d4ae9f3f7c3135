/*
 * Holds the caller's access token and intent name for one token-to-code request.
 */
package norvario

data class NorvaRioInputData(
    val accessToken: String?,
    val intentName: String?
)
