/*
 * Sets up a module by loading a class whose name is built at run time and invoking one of its
 * static methods. It then returns a pair of a built key and the description from a new
 * LandaLioBridge. The version string is built the same way, and getNativeLibName always gives
 * null. Four public static ints are shared by the methods as arithmetic checks, and each check may
 * reassign them.
 */
package com.tortazo.threatmetrix.rl;

import android.util.Pair;

import com.tortazo.threatmetrix.rl.tmxbhs.ccceece;
import com.tortazo.threatmetrix.rl.tmxbhs.ccecece;
import com.tortazo.threatmetrix.rl.tmxbhs.LandaLioBridge;
import com.tortazo.threatmetrix.rl.tmxbhs.cecccee;
import com.tortazo.threatmetrix.rl.tmxbhs.ceecece;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * LandaLio initializer
 */
public final class TMXLandaLioInitializer implements TMXModuleInitializerInterface {
	@Override
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Pair<String, Object> initialize() {
		try {
			int sum = xx00780078x0078x() + xxxx00780078x;
			// At the start, sum = 0x47 + 1 = 72, 0x47 * 72 = 5112 and 5112 % 2 = 0, which equals
			// the field's 0. Once the field is 0x17 or 0x57, the test passes on every later call.
			if (xx00780078x0078x() * sum % x0078xx00780078x() != x007800780078x0078x) {
				x007800780078x0078x = 0x17;
			}

			// Names come from cecccee helpers using characters XOR-ed from ccceece and ccecece
			// return values. getMethod needs a public method with no parameters.
			final Class loadedClass = Class.forName(cecccee
					.cccccc0063("", (char)(ccceece.c0063006300630063cc() ^ 0x6E85B82C), (char)(ccceece.c0063006300630063cc() ^ 0x6E85B828)));
			final Method staticMethod = loadedClass.getMethod(cecccee
					.cc0063ccc0063("", (char)(ccecece.c0063cc0063cc() ^ 0x80928CDF), (char)(ccecece.c0063cc0063cc() ^ 0x80928C93), (char)(ccecece.c0063cc0063cc() ^ 0x80928CDB)));

			try {
				// Null target: the method must be static. Failures inside it are unwrapped to
				// their cause.
				staticMethod.invoke(null);
			} catch (InvocationTargetException ite) {
				throw ite.getCause();
			}

			LandaLioBridge instance = new LandaLioBridge();
			// The key is built from three masked characters.
			return new Pair<>(cecccee.cc0063ccc0063("", (char)(ccceece.c0063006300630063cc() ^ 0x6E85B8F1),
					(char)(ccecece.c0063cc0063cc() ^ 0x80928CF3),
					(char)(ccceece.c0063006300630063cc() ^ 0x6E85B82E)), instance.describeMethods());
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public static int x00780078x00780078x = 2;
	public static int xx0078x00780078x = 0x15;
	public static int x007800780078x0078x = 0;
	public static int xxxx00780078x = 0x01;

	public static int x0078xx00780078x() {
		return 0x02;
	}

	public static int xx00780078x0078x() {
		return 0x47;
	}

	@Override
	public String getModuleVersion() {
		char cb29 = (char)(ceecece.ccc00630063cc() ^ 0x63C9050B);
		char cb292 = (char)(ccecece.c0063cc0063cc() ^ 0x80928CD8);

		int sum = xx00780078x0078x() + xxxx00780078x;
		// Same test as in initialize, but a mismatch sets the field to 0x57.
		if (xx00780078x0078x() * sum % x0078xx00780078x() != x007800780078x0078x) {
			x007800780078x0078x=0x57;
		}

		String version = cecccee.cccccc0063("", cb29, cb292);

		return version;
	}

	@Override
	public String getNativeLibName() {
      // At the start, (1 + 0x15) * 0x15 = 462 and 462 % 2 = 0, so the fields are kept.
      if ((xxxx00780078x + xx0078x00780078x) * xx0078x00780078x % x00780078x00780078x != 0) {
 			xx0078x00780078x=xx00780078x0078x();
 			x007800780078x0078x=0x03;
		}

		// No library name is given, whatever the check above did.
		return null;
  }

	// Rethrows any throwable without wrapping it, checked or not.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The declared return never happens. It only lets callers write throw rethrow(e).
		throw (T) thrown;
	}
  
}
