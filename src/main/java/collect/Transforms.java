package collect;

import functions.Mapper;

import java.util.ArrayList;
import java.util.List;

/** Transformations of collections. */
public final class Transforms {
    private Transforms() {
    }

    /** A new list of the mapped items, in their order. */
    public static List<Object> map(List<?> items, Mapper mapper) {
        List<Object> mapped = new ArrayList<>(items.size());
        for (Object item : items) {
            mapped.add(mapper.apply(item));
        }
        return mapped;
    }
}
