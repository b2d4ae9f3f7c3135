package futures;

import values.ComputedValue;

/** Turns the value of one step into the computed value of the next. */
public interface Function {
    ComputedValue apply(Object value);
}
