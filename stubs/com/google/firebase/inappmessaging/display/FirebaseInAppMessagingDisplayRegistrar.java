// Stands in for Firebase In-App Messaging Display's registrar: its component factory (a) gets the
// in-app messaging front from the container and sets on it a display that logs each message it
// is asked to show (no UI host here).
package com.google.firebase.inappmessaging.display;

import android.util.Log;

import components.ComponentLookup;

import inapp.DisplayController;

public class FirebaseInAppMessagingDisplayRegistrar {

    public static DisplayController a(FirebaseInAppMessagingDisplayRegistrar registrar, ComponentLookup container) {
        DisplayController controller = (DisplayController) container.get(DisplayController.class);
        controller.display = (message, callbacks) ->
                Log.i("FIAM.Display", "Showing message triggered by " + callbacks.triggeringEvent + ": " + message);
        return controller;
    }
}
