// Stand-in for androidx.databinding.e_2, an obfuscated class of the app's build (no served artifact
// holds it): data binding's factory of the weak listener a binding keeps on an observed field.
package androidx.databinding;

import java.lang.ref.ReferenceQueue;

public interface e_2 {
    a0_2 k(z_2 binding, int index, ReferenceQueue queue);
}
