package app.transport.sync;

import guard.GuardedSection;

/** Runs a section of work so that no other guarded section runs at the same time. */
public interface SectionGuard {
    Object runCriticalSection(GuardedSection section);
}
