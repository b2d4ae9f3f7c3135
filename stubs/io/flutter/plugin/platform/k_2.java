/*
 * Stand-in for io.flutter.plugin.platform.k_2, an obfuscated interface of the app's build (the
 * engine's platform views delegate: Dart's platform view requests on flutter/platform_views plus
 * the accessibility delegate) that no published jar holds.
 */
package io.flutter.plugin.platform;

import android.view.View;

import app.core.PlatformViewCreation;
import app.core.PlatformViewRequest;
import app.core.PlatformViewTouch;
import firebase.bridge.ResultForwarder;

import org.json.JSONException;

public interface k_2 {
    /** Whether the view is shown through a virtual display. */
    boolean A(int viewId);

    /** Clears the view's focus. */
    void E(int viewId);

    /** Detaches the accessibility bridge. */
    void H();

    /** Resizes the view; the result gets the new size. */
    void I(PlatformViewRequest request, ResultForwarder result);

    /** Creates a view shown in a platform view layer. */
    void K(PlatformViewCreation request) throws JSONException;

    /** Disposes the view. */
    void O(int viewId);

    /** Whether the views are kept in the native view hierarchy. */
    void g(boolean yes);

    /** Attaches the accessibility bridge. */
    void h(io.flutter.view.l_2 bridge);

    /** Sets the view's layout direction. */
    void i(int viewId, int direction);

    /** The view, or null. */
    View l(int viewId);

    /** Passes a touch to the view. */
    void p(PlatformViewTouch touch);

    /** Creates a view drawn into a texture; its texture id. */
    long u(PlatformViewCreation request) throws JSONException;

    /** Moves the view to the offset. */
    void y(int viewId, double top, double left);
}
