package app.emoji;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;

import androidx.recyclerview.widget.b0_2;

import fonts.FontLoader;

import java.util.List;

/**
 * Finds the system's emoji font provider (a system app answering LOAD_EMOJI_FONT) and makes the
 * emoji config that loads its font; null when the device has none.
 */
public final class FontProviderLookup {

    static final String ACTION = "androidx.content.action.LOAD_EMOJI_FONT";

    private FontProviderLookup() {
    }

    public static b0_2 find(Context context) {
        List<ResolveInfo> providers = context.getPackageManager().queryIntentContentProviders(new Intent(ACTION), 0);
        for (ResolveInfo info : providers) {
            ProviderInfo provider = info.providerInfo;
            if (provider != null && provider.applicationInfo != null
                    && (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                return new b0_2(new FontLoader(context, provider.authority, null));
            }
        }
        return null;
    }
}
