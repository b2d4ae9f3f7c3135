package lists;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A list of cues that cannot be changed once built. */
public final class ImmutableCueList extends AbstractList<Object> {
    public static final ImmutableCueListBuilder BUILDER = new ImmutableCueListBuilder();

    private final List<Object> items;

    public ImmutableCueList(List<?> items) {
        this.items = Collections.unmodifiableList(new ArrayList<Object>(items));
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
