package platform

/** The camerax host APIs' name for the pigeon error. */
typealias PlatformError = app.bridge.FlutterError
