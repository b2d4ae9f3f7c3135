package results;

import java.util.List;

/** The items a result was built from. */
public final class ResultHolder {
    public final List<Object> items;

    public ResultHolder(List<Object> items) {
        this.items = items;
    }
}
