package routing;

/** A route's binding: the value (a state set) it is bound to. */
public final class RouteEntry {
    public final Binding binding;

    public RouteEntry(Object value) {
        this.binding = new Binding(value);
    }

    public static final class Binding {
        public final Object value;

        public Binding(Object value) {
            this.value = value;
        }
    }
}
