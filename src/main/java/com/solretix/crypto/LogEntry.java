package com.solretix.crypto;

import java.util.ArrayList;
import java.util.List;

/** The event log of one SDK session: one line per event, oldest first. */
public final class LogEntry {
    private final List<String> lines = new ArrayList<>();

    public synchronized void add(String line) {
        lines.add(line);
    }

    public synchronized List<String> lines() {
        return new ArrayList<>(lines);
    }

    public synchronized void clear() {
        lines.clear();
    }
}
