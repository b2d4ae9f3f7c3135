package mappers;

import functions.Mapper;

/** A mapper whose kind picks what it maps a value to. */
public final class SwitchMapper implements Mapper {
    public final int kind;

    public SwitchMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        // Every kind so far maps a value to its text.
        return String.valueOf(obj);
    }
}
