package app.bridge

/** A point of a view (such as its scroll position), handed to Dart as a proxy instance. */
class WebViewPoint(val x: Long, val y: Long)
