// Stand-in for androidx.appcompat.widget.o1_2, an obfuscated class of the app's build (appcompat's
// drop-down list view) that no published jar holds.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.ListView;

public class o1_2 extends ListView {
    public o1_2(Context context) {
        super(context);
    }
}
