package flows;

import callback.ValueConsumer;

import reactive.FlowSource;

import subjects.EventSubject;

/**
 * The values of a subject as a flow.
 */
public final class SubjectFlow extends FlowSource {
    public final EventSubject subject;

    /**
     * The int argument is kept for the caller's signature; the overflow handling is the job of the
     * flow put after this one.
     */
    public SubjectFlow(EventSubject subject, int unused) {
        this.subject = subject;
    }

    @Override
    public void subscribe(ValueConsumer consumer) {
        this.subject.subscribe(consumer);
    }
}
