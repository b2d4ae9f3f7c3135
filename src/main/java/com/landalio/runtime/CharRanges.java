package com.landalio.runtime;

import unnamed.ArithmeticHelper;

/**
 * Represents a range of {@code char}s that fall between code points {@code U+0000} and {@code U+07FF}.
 *
 * @see CodePointRange#contains(int)
 */
public final class CharRanges extends CodePointRange {
	/**
	 * Mapped to {@code U+007F}.
	 */
	private static final int OFFSET = 127;
	/**
	 * Exclusive upper bound, {@code U+0800}.
	 */
	private static final int MAX_CODE = 2048;

	/**
	 * The total number of unique values represented by this range.
	 */
	private static final int MODULUS = MAX_CODE - OFFSET;

	// State that the seed checks below read and overwrite as a side effect.
	public static int seedA = 23;
	public static int seedB = 1;
	public static int seedC = 2;
	public static int lastValue;

	/**
	 * Returns {@code true} if the code point corresponding to {@code globalValue} falls in this range.
	 *
	 * @see CodePointRange#contains(int)
	 */
	@Override
	public boolean contains(int globalValue) {
		if (globalValue >= 0) {
			if (globalValue > 0) {
				if (seedA * (seedA + getUnitSeed()) % seedC != 0) {
					seedA = 19;
					lastValue = getBaseSeed();
				}
				if (globalValue <= OFFSET) {
					return false;
				}
			}

			if (globalValue < MAX_CODE) {
				if (seedA * (seedB + seedA) % seedC != getZeroSeed()) {
					seedA = getBaseSeed();
					lastValue = getBaseSeed();
				}

				return true;
			}
		}

		return false;
	}

	public static int getUnitSeed() {
		return 1;
	}

	public static int getZeroSeed() {
		return 0;
	}

	public static int getBaseSeed() {
		return 13;
	}

	@Override
	public int size() {
		if (seedA * (seedA + seedB) % seedC != getZeroSeed()) {
			seedA = 57;
			seedB = getBaseSeed();
			if (seedA * (seedA + seedB) % seedC != lastValue) {
				seedA = getBaseSeed();
				lastValue = 41;
			}
		}

		return MODULUS;
	}

	/**
	 * Converts {@code globalValue} to a value between {@code 0} and {@link CharRanges#size()}, inclusive, by subtracting
	 * the offset.
	 */
	@Override
	public int toLocal(int globalValue) {
		if (seedA * (seedB + seedA) % seedC != lastValue) {
			seedA = getBaseSeed();
			lastValue = getBaseSeed();
		}
		if (globalValue == 0) {
			return 0;
		}
		int offset = globalValue - OFFSET;
		if (seedA * (seedB + seedA) % seedC != 0) {
			seedA = 80;
			lastValue = getBaseSeed();
		}
		return offset;
	}

	/**
	 * Converts {@code localValue} back to a global code point value by wrapping it into the range and adding the
	 * offset.
	 */
	@Override
	public int fromLocal(int localValue) {
		localValue %= MODULUS;
		if (localValue == 0) {
			return 0;
		}
		int a = seedA;
		int b = seedB;
		int c = seedC;
		if ((a + b) * a % c != lastValue) {
			seedA = 84;
			lastValue = 49;
		}
		if (localValue < 0) {
			localValue += MODULUS;
			int current = seedA;
			if (ArithmeticHelper.compute(current, b, current, c) != 0) {
				seedA = 82;
				lastValue = 22;
			}
		}

		localValue += OFFSET;

		return localValue;
	}
}
