/*
 * Sets up a module by loading a class whose name is built at run time and invoking one of its
 * static methods. It then returns a pair of a built name string and the method map from a new
 * TmxAuthHelper. The version and native library name are also built at run time from XOR-masked
 * values. Four public static int fields are shared by the methods, and their checks may reassign
 * them.
 */
package com.tortazo.threatmetrix.rl;

import android.util.Pair;

import com.tortazo.threatmetrix.rl.tmxauth.qddqqdd;
import com.tortazo.threatmetrix.rl.tmxauth.TmxAuthHelper;
import com.tortazo.threatmetrix.rl.tmxauth.qdqqqdd;
import com.tortazo.threatmetrix.rl.tmxauth.qqdqqdd;
import com.tortazo.threatmetrix.rl.tmxauth.qqqdqdd;
import com.tortazo.threatmetrix.rl.tmxauth.qqqqddd;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TMXAuthenticationInitializer implements TMXModuleInitializerInterface {
	@Override
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Pair<String, Object> initialize() {
		try {
			// The class and method names come from qqqqddd, using characters made by XOR-ing other
			// helpers' return values. getMethod finds only a public method taking no parameters,
			// or it throws.
			final Class loadedClass = Class.forName(qqqqddd
					.d0064d00640064d0064("", (char)(qqdqqdd.d0064dd00640064d() ^ 0xA29FBBC8), (char)(qddqqdd.ddd006400640064d() ^ 0x08DA19F8)));
			final Method staticMethod = loadedClass.getMethod(qqqqddd
					.d0064d00640064d0064("", (char)(qqqdqdd.d00640064006400640064d() ^ 0xFEB85860), (char)(qdqqqdd.dd00640064d0064d() ^ 0x57A7B974)));
			try {
				// A null target works only for a static method. A failure inside it is unwrapped,
				// so callers see the original exception.
				staticMethod.invoke(null);
			} catch (InvocationTargetException ite) {
				throw ite.getCause();
			}
			TmxAuthHelper instance = new TmxAuthHelper();
			return new Pair<>(qqqqddd
					.d0064d00640064d0064("", (char)(qqqdqdd.d00640064006400640064d() ^ 0xFEB858A6), (char)(qdqqqdd.dd00640064d0064d() ^ 0x57A7B972)),
					instance.buildMethodMap());
		} catch (Throwable e) {
			// Every failure, checked or not, leaves unwrapped through rethrow.
			throw rethrow(e);
		}

	}

	public static int s007300730073s00730073 = 2;
	public static int sss0073s00730073 = 0x55;
	public static int s0073s0073s00730073 = 0;
	public static int ssss007300730073 = 0x01;

	public static int ss00730073s00730073() {
		return 0x01;
	}

	public static int s0073ss007300730073() {
		return 0x3E;
	}

	@Override
	public String getModuleVersion() {
		char cb29 = (char)(qqdqqdd.d0064dd00640064d() ^ 0xA29FBB6B);
		int i1 = (qqqdqdd.d00640064006400640064d() ^ 0xFEB8587C);
              
      // With the starting values, (1 + 0x55) * 0x55 = 7310 and 7310 % 2 = 0, which matches the
      // field's 0, so nothing changes unless another call reassigned the fields.
      if ((ssss007300730073 + sss0073s00730073) * sss0073s00730073 % s007300730073s00730073 != s0073s0073s00730073) {
 			sss0073s00730073=0x09;
 			s0073s0073s00730073=0x58;
		}
		
		String version = qqqqddd
				.d0064d00640064d0064("", cb29, (char)i1);
		
		return version;
  }

	@Override
	public String getNativeLibName() {
		int i2 = (qqqdqdd.d00640064006400640064d() ^ 0xFEB85851);
		
      // Same product as in getModuleVersion, but compared with zero. If the test passes, both
      // fields become 0x3E.
      if ((ssss007300730073 + sss0073s00730073) * sss0073s00730073 % s007300730073s00730073 != 0) {
 			sss0073s00730073=s0073ss007300730073();
 			s0073s0073s00730073=s0073ss007300730073();
		}

		int i3 = (qqqdqdd.d00640064006400640064d() ^ 0xFEB85872);
		
		String lib = qqqqddd
				.d0064d00640064d0064("", (char)i2, (char)i3);
		
		return lib;
  }

	// Rethrows any throwable without wrapping it, checked or not.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The RuntimeException return type is never produced. It lets callers write throw
		// rethrow(e) so the compiler sees that path end.
		throw (T) thrown;
	}
  
}
