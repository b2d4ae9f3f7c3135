package service;

import android.os.Bundle;

/** Receives ad events for analytics. */
public interface AnalyticsSink {
    void logAdEvent(Bundle params);
}
