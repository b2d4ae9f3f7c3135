package com.landalio.runtime;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;

/**
 * The context the data is collected in.
 */
public final class ContextDataSource {

    private ContextDataSource() {
    }

    public static final class Snapshot {

        private Snapshot() {
        }

        /**
         * [time (ms since the epoch), orientation, screen width, screen height (pixels), density (dpi),
         * locale, time zone, hardware keyboard present].
         */
        public static JSONArray capture(Context context) {
            Configuration configuration = context.getResources().getConfiguration();
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            return new JSONArray()
                    .put(System.currentTimeMillis())
                    .put(configuration.orientation)
                    .put(metrics.widthPixels)
                    .put(metrics.heightPixels)
                    .put(metrics.densityDpi)
                    .put(Locale.getDefault().toString())
                    .put(TimeZone.getDefault().getID())
                    .put(configuration.keyboard != Configuration.KEYBOARD_NOKEYS);
        }
    }
}
