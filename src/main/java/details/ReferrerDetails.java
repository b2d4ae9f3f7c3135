package details;

import android.os.Bundle;

/** What the store tells of the app's install: the referrer, and when it was clicked and installed. */
public final class ReferrerDetails {
    public final int kind;
    private final Bundle bundle;

    public ReferrerDetails(int kind, Bundle bundle) {
        this.kind = kind;
        this.bundle = bundle;
    }

    public String getInstallReferrer() {
        return bundle.getString("install_referrer");
    }

    public long getReferrerClickTimestampSeconds() {
        return bundle.getLong("referrer_click_timestamp_seconds");
    }

    public long getInstallBeginTimestampSeconds() {
        return bundle.getLong("install_begin_timestamp_seconds");
    }

    @Override
    public String toString() {
        return "ReferrerDetails{" + getInstallReferrer() + ", clicked " + getReferrerClickTimestampSeconds()
                + ", installed " + getInstallBeginTimestampSeconds() + "}";
    }
}
