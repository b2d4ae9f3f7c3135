package lists;

import java.util.Collections;

public final class ImmutableCueLists {
    public static final ImmutableCueList EMPTY = new ImmutableCueList(Collections.emptyList());

    private ImmutableCueLists() {}
}
