package app.backends.standard;

import android.os.Build;

import app.backends.TransportBackend;

import events.EventRecord;

import java.util.Locale;
import java.util.TimeZone;

/** The standard backend: each event carries the device and locale it was logged on. */
public final class DefaultBackend implements TransportBackend {

    @Override
    public EventRecord decorate(EventRecord event) {
        return event.toBuilder()
                .addMetadata("sdk-version", String.valueOf(Build.VERSION.SDK_INT))
                .addMetadata("model", Build.MODEL)
                .addMetadata("manufacturer", Build.MANUFACTURER)
                .addMetadata("locale", Locale.getDefault().getLanguage())
                .addMetadata("tz-offset", String.valueOf(TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000))
                .build();
    }
}
