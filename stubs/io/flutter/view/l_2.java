/*
 * Stand-in for io.flutter.view.l_2, an obfuscated class of the app's build (the engine's
 * accessibility bridge) that no published jar holds. Accessibility can't run without the engine's
 * semantics tree; platform views controllers only keep a reference to it.
 */
package io.flutter.view;

public class l_2 {
}
