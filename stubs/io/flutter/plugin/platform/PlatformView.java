/*
 * Stand-in for the Flutter engine's PlatformView (io.flutter.plugin.platform): an Android view shown
 * inside the Flutter UI.
 */
package io.flutter.plugin.platform;

import android.view.View;

public interface PlatformView {
    View getView();

    void dispose();
}
