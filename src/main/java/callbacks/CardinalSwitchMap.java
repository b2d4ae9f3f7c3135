package callbacks;

import java.util.HashMap;

/** Named switches, on or off. */
public final class CardinalSwitchMap extends HashMap<String, Boolean> {
}
