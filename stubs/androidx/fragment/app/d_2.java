// Stand-in for androidx.fragment.app.d_2, an obfuscated class of the app's fragment build (no
// served artifact holds it): a special effect (an animation) of one fragment operation; c is the
// effect's info, whose operation (a) is completed effect by effect.
package androidx.fragment.app;

public class d_2 {

    /** The effect's info: the operation it belongs to. */
    public static class Info {
        public final i2 a;

        public Info(i2 operation) {
            this.a = operation;
        }
    }

    public final Info c;

    public d_2(i2 operation) {
        this.c = new Info(operation);
        operation.effects.add(this);
    }
}
