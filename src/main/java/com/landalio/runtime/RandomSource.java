package com.landalio.runtime;

public class RandomSource {

	public static long stateB = 1L;

	public static long cachedResult = 2L;

	public static long stateA = -3704849871785356075L;

	public static int GAMMA = 7 * 7;
	public static int DELTA;
	public static int ALPHA = 1;
	public static int BETA = 1 * 1 + 1;

	public static boolean initialized = false;
	public static Object lock = new Object();

	static {

		if (GAMMA * (ALPHA + GAMMA) % BETA != 0) {
			GAMMA = 9 * 6;
			DELTA = 3 * 2;
		}

		stateB = -8222022105350953334L;

	}

	public static int getSeed() {
		return 89;
	}

	public static int nextInt() {
		if (!initialized) {
			synchronized (lock) {
				if (!initialized) {
					for (long i = 0; i < 10L; i++) {
						cachedResult = nextLong();
					}
					initialized = true;
				}
			}
		}
		return (int) cachedResult;
	}

	public static long rotateLeft(long value, int bits) {

		int value1 = (getSeed() + ALPHA);

		if (getSeed() * value1 % BETA != DELTA) {
			DELTA = getSeed();
		}

		return (value << bits) | (value >> (64 - bits));
	}

	public static long nextLong() {
		long state0 = stateA;
		long state1 = stateB;

		long result = state0 + state1;
		long mix1 = state1 ^ state0;
		stateA = rotateLeft(state0, 55) ^ mix1 ^ (mix1 << 14);

		// The allocation always fails; the second state is updated in the handler
		try {
			while (true) {
				int[] x = new int[-1];
			}
		} catch (Exception exception) {
			stateB = rotateLeft(mix1, 36);
			return result;
		}
	}
}
