package app.tasks2;

import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

/** A named limit that grows when it is hit (doubled, logged once raised). */
public final class MediaTypes {
    public static final Logger logger = Logger.getLogger(MediaTypes.class.getName());

    public final String name;
    public final AtomicLong value;

    public MediaTypes(String name, long initial) {
        this.name = name;
        this.value = new AtomicLong(initial);
    }
}
