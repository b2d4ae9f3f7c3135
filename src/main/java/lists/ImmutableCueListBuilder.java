package lists;

import java.util.List;

/** Builds immutable cue lists. */
public final class ImmutableCueListBuilder {
    public ImmutableCueList of(List<?> items) {
        return items.isEmpty() ? ImmutableCueLists.EMPTY : new ImmutableCueList(items);
    }
}
