package camerax

/** The camerax APIs' name for the pigeon error. */
typealias CameraXError = app.bridge.FlutterError
