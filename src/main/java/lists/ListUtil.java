package lists;

import java.util.List;
import java.util.NoSuchElementException;

public final class ListUtil {
    private ListUtil() {}

    public static Object getLast(List<?> list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException();
        }
        return list.get(list.size() - 1);
    }
}
