// Stands in for Firebase In-App Messaging's FirebaseInAppMessagingRegistrar: its component
// factory (a) builds the in-app messaging front from the dependencies in the container.
package com.google.firebase.inappmessaging;

import components.ComponentLookup;

import inapp.DisplayController;

public class FirebaseInAppMessagingRegistrar {

    public static DisplayController a(FirebaseInAppMessagingRegistrar registrar, ComponentLookup container) {
        return new DisplayController((DisplayController.Dependencies) container.get(DisplayController.Dependencies.class));
    }
}
