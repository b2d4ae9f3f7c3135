package core;

import com.google.firebase.firestore.t_2;

import java.util.HashSet;

/** The database's snapshot listeners, and the observers told when they are in sync. */
public final class EventManager {
    public final HashSet<t_2> listeners = new HashSet<>();
}
