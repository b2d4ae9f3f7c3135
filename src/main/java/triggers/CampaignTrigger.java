package triggers;

/**
 * A campaign trigger: the analytics event that fires it.
 */
public final class CampaignTrigger {
    private final Event event;

    public CampaignTrigger(Event event) {
        this.event = event;
    }

    public Event getEvent() {
        return event;
    }

    /** An analytics event, by name; the name may be missing. */
    public static final class Event {
        private final String name;

        public Event(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
