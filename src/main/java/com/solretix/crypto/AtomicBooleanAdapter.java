/*
 * Converts between a JSON boolean and an AtomicBoolean: read wraps the next boolean token in a new
 * instance, and write emits the instance's current value.
 */
package com.solretix.crypto;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Adapt an atomic boolean
 */
public final class AtomicBooleanAdapter extends AbstractAdapter {

	public AtomicBooleanAdapter() {
		super(0);
	}

	@Override
	public final Object read(JsonReader in) throws IOException {
		return new AtomicBoolean(in.nextBoolean());
	}

	@Override
	public final void write(JsonWriter out, Object value) throws IOException {
		// Any value that is not an AtomicBoolean fails here with ClassCastException.
		boolean bool = ((AtomicBoolean) value).get();
		out.value(bool);
	}

	/**
	 * The int argument is ignored, so this builds the same state as the no-argument constructor.
	 */
	public AtomicBooleanAdapter(int ignored) {
		super(0);
	}
}
