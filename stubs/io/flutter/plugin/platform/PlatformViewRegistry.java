/*
 * Stand-in for the Flutter engine's PlatformViewRegistry (io.flutter.plugin.platform): where the
 * app registers a factory per view type.
 */
package io.flutter.plugin.platform;

public interface PlatformViewRegistry {
    /** False when the view type already has a factory. */
    boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory);
}
