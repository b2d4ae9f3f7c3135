package wm

import io.flutter.plugins.firebase.performance.HttpMethod

// The pigeon messages of the performance monitoring API (the codec's last variant).

/** What an HTTP metric is for: its URL (a) and method (b). */
class j(val a: String, val b: HttpMethod)

/** The attributes of an HTTP metric; each may be null. */
class i_2(
    val httpResponseCode: Long?,
    val requestPayloadSize: Long?,
    val responsePayloadSize: Long?,
    val responseContentType: String?,
    val attributes: Map<Any?, Any?>?
) {
    /** The fields in the order the codec reads them back. */
    fun a(): List<Any?> = listOf(httpResponseCode, requestPayloadSize, responsePayloadSize, responseContentType, attributes)
}

/** The metrics (a) and attributes (b) of a trace; either may be null. */
class k_2(val a: Map<Any?, Any?>?, val b: Map<Any?, Any?>?)
