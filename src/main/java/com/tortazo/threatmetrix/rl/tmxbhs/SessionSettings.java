package com.tortazo.threatmetrix.rl.tmxbhs;

import android.app.Activity;

import com.tortazo.threatmetrix.rl.TMXProfilingConnectionsInterface;

import java.util.Collection;
import java.util.Map;

/**
 * The settings of one behaviour collection run, read from the config map the core hands the
 * bridge (LandaLioBridge.startCollection).
 */
public final class SessionSettings {
    /** Collection flags: which kinds of behaviour data are collected. */
    public long timestamp;
    /** Seconds of collection; the longer of duration and timeout applies. */
    public int duration;
    public int timeout;
    /** How often, in seconds, the collected data is sent. */
    public int chunkSize;
    public Collection<String> includedActivities;
    public Collection<String> maskedFields;
    public boolean useAnonymousMasking;
    public boolean injectJavascript;
    public String webFieldAttribute;
    public Activity focusActivity;
    /** Where the chunks go: the URL, through the connections module. */
    public String chunkUrl;
    public TMXProfilingConnectionsInterface connections;

    @SuppressWarnings("unchecked")
    public void loadSettings(Map<String, Object> config) {
        if (config == null) {
            return;
        }
        timestamp = config.get("bhs_flags") instanceof Long ? (Long) config.get("bhs_flags") : 0L;
        duration = intOf(config.get("bhs_duration"));
        timeout = intOf(config.get("bhs_timeout"));
        chunkSize = intOf(config.get("bhs_chunk"));
        if (config.get("bhs_activities") instanceof Collection) {
            includedActivities = (Collection<String>) config.get("bhs_activities");
        }
        if (config.get("bhs_masked") instanceof Collection) {
            maskedFields = (Collection<String>) config.get("bhs_masked");
        }
        useAnonymousMasking = Boolean.TRUE.equals(config.get("bhs_anonymous"));
        injectJavascript = Boolean.TRUE.equals(config.get("bhs_javascript"));
        if (config.get("bhs_web_attribute") instanceof String) {
            webFieldAttribute = (String) config.get("bhs_web_attribute");
        }
        if (config.get("activity") instanceof Activity) {
            focusActivity = (Activity) config.get("activity");
        }
        if (config.get("bhs_url") instanceof String) {
            chunkUrl = (String) config.get("bhs_url");
        }
        if (config.get("connections") instanceof TMXProfilingConnectionsInterface) {
            connections = (TMXProfilingConnectionsInterface) config.get("connections");
        }
    }

    private static int intOf(Object value) {
        return value instanceof Integer ? (Integer) value : 0;
    }

    /** The chunks can be sent somewhere. */
    public boolean isReady() {
        return connections != null && chunkUrl != null && !chunkUrl.isEmpty();
    }
}
