/*
 * Stand-in for androidx.recyclerview.widget.b0_2, an obfuscated name of the app's build that no
 * published jar has under this package. Where the emoji code uses it, it is the emoji config made
 * for a font provider: b is its metadata loader.
 */
package androidx.recyclerview.widget;

public class b0_2 {

    public final Object b;

    public b0_2(Object metadataLoader) {
        this.b = metadataLoader;
    }
}
