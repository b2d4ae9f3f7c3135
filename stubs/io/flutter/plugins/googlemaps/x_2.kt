// Stand-in for io.flutter.plugins.googlemaps.x_2, an obfuscated class of the app's build (the
// Google Maps plugin's pigeon FlutterError) that no published jar holds: the same error as the
// other pigeon APIs' one, so it is that class.
package io.flutter.plugins.googlemaps

typealias x_2 = app.bridge.FlutterError
