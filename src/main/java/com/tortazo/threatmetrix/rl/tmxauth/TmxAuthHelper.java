/*
 * Provides one instance method per authentication step, each wrapping a single call into the
 * TmxAuthenticator singleton, AuthParamFactory, ErrorCollector or DbGate and passing the outcome
 * back by appending to a caller-supplied collection (refreshState only cancels); the declared
 * return value is always null, typed as an empty marker interface. buildMethodMap reflects over
 * the class's declared methods and keys each one by its marker return type, alongside the helper
 * instance itself, so a caller can look up and invoke steps by key. executeAuthCheck runs a fixed
 * sequence: a reflective static call, native-library detection, appending a state string, then
 * copying flags into AuthFeatureFlags. Most methods also read and rewrite the public static ints
 * scratchValue, constantOne, constantTwo and checkOffset, so guard outcomes depend on the order in
 * which methods have been called.
 */
package com.tortazo.threatmetrix.rl.tmxauth;

import android.content.Context;

import com.tortazo.threatmetrix.rl.TMXStrongAuth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.PrivateKey;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Các function bổ trợ.
 */
public class TmxAuthHelper {

    /**
     * Each encoded name is computed once during class initialisation by StringDecoder2 from
     * characters derived by XOR with seed-generator output.
     */
    private static final String encodedNameA = StringDecoder2.decodeByCode("",(char) (RandomSeedSource.getSeed() ^ 0x57a7b95a), (char) (RandomSeedSource.getSeed() ^ 0x57a7b97a));

    private static final String encodedNameB = StringDecoder2.decodeByCode("",(char) (RandomSeedSource.getSeed() ^ 0x57a7b919), (char) (SeedGenerator.getSeed() ^ 0xa29fbb61));

    private static final String encodedNameC = StringDecoder2.decodeWithTable("",(char) (RandomStateGenerator.nextValue() ^ 0xfeb85809), (char) (RandomSeedSource.getSeed() ^ 0x57a7b9ae), (char) (RandomStateGenerator.nextValue() ^ 0xfeb85872));


    /**
     * Empty marker interfaces: a method declaring one as its return type returns null, and the
     * type acts only as a tag from which buildMethodMap chooses that method's key.
     */
    public interface ErrorResult {

    }

    public interface StatusResult {
    }

    public interface AuthResult {
    }

    public interface StateResult {
    }

    public interface ListResult {
    }

    public interface StringResult {
    }

    public interface SetResult {
    }

    public interface LongResult {
    }

    public interface ParamsResult {
    }

    public interface ParamResult {
    }

    public interface CallbackResult {
    }

    /**
     * Shared mutable statics read by the guard expressions. With the initial values, 23*(1+23)=552
     * and 552%2=0, which equals checkOffset's default 0, so guard branches are not taken until
     * some method rewrites these fields.
     */
    public static int scratchValue = 23;
    public static int constantOne = 1;
    public static int constantTwo = 2;

    /**
     * Defaults to 0 and is rewritten by several methods (to 8, 71, 84 or 23), which changes the
     * outcome of later guards that compare against it.
     */
    public static int checkOffset;


    private static final String encodedNameD;

    /**
     * Public and assigned in the static block, so it holds its decoded value once the class is
     * initialised.
     */
    public static final String encodedNameE;

    static {
        char firstChar = (char) (XorShiftRandom.nextSeed() ^ 0x8da19a7);
        // Same guard form as the methods below; at first load it evaluates 552%2=0 against
        // checkOffset 0, so the assignments are skipped.
        if (scratchValue * (constantOne + scratchValue) % constantTwo != checkOffset) {
            scratchValue = 71;
            checkOffset = 8;
        }
        // Static finals must be assigned exactly once on every path through the static block,
        // hence both assignments sit after the guard rather than inside it.
        encodedNameD = StringDecoder2.decodeWithTable("", firstChar, (char) (RandomStateGenerator.nextValue() ^ 0xfeb858a4), (char) (RandomSeedSource.getSeed() ^ 0x57a7b974));
        encodedNameE = StringDecoder2.decodeWithTable("", (char) (RandomStateGenerator.nextValue() ^ 0xfeb85816), (char) (RandomSeedSource.getSeed() ^ 0x57a7b981), (char) (XorShiftRandom.nextSeed() ^ 0x8da19f8));
    }

    /**
     * Constant helpers used in guard expressions instead of literals; seventyOne returns 71.
     */
    public static int zero() {
        return 0;
    }

    public static int seventyOne() {
        return 71;
    }

    public static int two() {
        return 2;
    }

    public static int one() {
        return 1;
    }


    /**
     * Add string mặc định.
     */
    public ListResult addNamedString(List<String> container) {
        char first = (char) (SeedGenerator.getSeed() ^ 0xa29fbbbb);
        char second = (char) (RandomSeedSource.getSeed() ^ 0x57a7b973);
        // If taken, this sets constantTwo to 71, which changes the divisor for every other guard
        // that reads constantTwo.
        if (scratchValue * (one() + scratchValue) % constantTwo != zero()) {
            scratchValue = seventyOne();
            constantTwo = seventyOne();
        }
        {
            // Appends exactly one decoded string; the list must be mutable, or add throws
            // UnsupportedOperationException.
            container.add(StringDecoder2.decodeByCode("", first, second));
            return null;
        }
    }

    /**
     * Append data của authenticator vào map param.
     */
    public ParamsResult collectParams(String strU, String strV, Context ctx, Map<String, String> outMap) {
        TmxAuthenticator tmxAuthenticator = TmxAuthenticator.getInstance();
        if (scratchValue * (constantOne + scratchValue) % constantTwo != 0) {
            scratchValue = seventyOne();
            checkOffset = seventyOne();
        }
        {
            // attest may return null, in which case outMap is left untouched; otherwise putAll
            // overwrites any existing entries with the same keys.
            Map<String, String> collectParams = tmxAuthenticator.attest(strU, strV, ctx);
            if (collectParams != null) {
                outMap.putAll(collectParams);
            }
        }

        return null;
    }

    /**
     * Build authParam qua AuthParamFactory và add vào list.
     */
    public AuthResult buildAuthResult(Context ctx, TMXStrongAuth.AuthMethod method,
                                      String authData, String flowId, String extraData, byte[] pubKeyInfoHash, TMXStrongAuth.StrongAuthCallback callback, boolean flag, PrivateKey privateKey, long longValue, List<TMXStrongAuth.AuthParamResult> results) {

        // authenticate runs before the guard, so an exception from it leaves results unchanged.
        TMXStrongAuth.AuthParamResult authParamResult = AuthParamFactory.authenticate(ctx, method, authData, flowId, extraData, pubKeyInfoHash, callback, flag, privateKey, longValue);

        if (scratchValue * (constantOne + scratchValue) % constantTwo != checkOffset) {
            scratchValue = seventyOne();
            checkOffset = 84;
        }
        {
            results.add(authParamResult);

            return null;
        }
    }

    /**
     * Add string tùy theo trạng thái của authenticator.
     */
    public StringResult addDecodedString(List<String> container) {
        char firstChar;
        String decodedKey;
        // The authenticator's initialized field selects which of two decoded strings is appended;
        // exactly one string is added on either path.
        if (TmxAuthenticator.getInstance().initialized) {
            firstChar = (char) (RandomStateGenerator.nextValue() ^ 0xfeb858d6);

            decodedKey = "";

            decodedKey = StringDecoder2.decodeWithTable(decodedKey, firstChar, (char) (RandomStateGenerator.nextValue() ^ 0xfeb858e5), (char) (RandomSeedSource.getSeed() ^ 0x57a7b974));
        } else {
            // If taken, sets scratchValue to 80 and checkOffset to 71, affecting later guards.
            if (scratchValue * (constantOne + scratchValue) % constantTwo != zero()) {
                scratchValue = 80;
                checkOffset = seventyOne();
            }
            firstChar = (char) (XorShiftRandom.nextSeed() ^ 0x8da19c9);

            decodedKey = "";

            decodedKey = StringDecoder2.decodeWithTable(decodedKey, firstChar, (char) (SeedGenerator.getSeed() ^ 0xa29fbbd5), (char) (RandomSeedSource.getSeed() ^ 0x57a7b971));
        }
        {
            container.add(decodedKey);
            return null;
        }
    }


    /**
     * Add vào auth param list kết quả từ AuthParamFactory.checkRegistration.
     */
    public ParamResult addParamResult(String keyName, List<TMXStrongAuth.AuthParamResult> container) {
        // The registration check runs first; its result is appended regardless of the guard below.
        TMXStrongAuth.AuthParamResult queryResult = AuthParamFactory.checkRegistration(keyName);
        int value = seventyOne();
        // Uses fixed operands: 71*(1+71)=5112 and 5112%2=0, so the branch depends on checkOffset
        // being nonzero (for example 71 or 84 after other calls) or on constantTwo having been
        // changed.
        if (seventyOne() * (one() + value) % constantTwo != checkOffset) {
            scratchValue = 48;
            checkOffset = 23;
        }
        {
            container.add(queryResult);

            return null;
        }
    }

    /**
     * Add vào auth param list kết quả từ AuthParamFactory.deregister.
     */
    public ErrorResult addErrorResult(String keyName, List<TMXStrongAuth.AuthParamResult> result) {
        // Set unconditionally to 71 before deregistering.
        scratchValue = seventyOne();
        // The deregister result goes through AuthParamResultHolder.add rather than a direct list
        // add.
        AuthParamResultHolder.add(result, AuthParamFactory.deregister(keyName));
        return null;
    }

    public StateResult refreshState() {
        // Cancels the singleton authenticator and appends nothing.
        TmxAuthenticator.getInstance().cancel();
        return null;
    }

    public CallbackResult addStrongAuthResult(Context ctx, String firstValue, String secondValue, String thirdValue, byte[] data, TMXStrongAuth.StrongAuthCallback callback, List<TMXStrongAuth.AuthParamResult> results) {
        // Divides by two() rather than constantTwo, so changes to constantTwo do not affect it;
        // n*(n+1) is a product of consecutive integers and is even, so the remainder here is 0.
        if (scratchValue * (one() + scratchValue) % two() != 0) {
            scratchValue = 95;
            constantOne = 38;
        }
        {
            // registerKey receives the context, the three strings, the byte array and the callback
            // unchanged, and its result is appended to results.
            TMXStrongAuth.AuthParamResult regResult = AuthParamFactory.registerKey(ctx, firstValue, secondValue, thirdValue, data, callback);

            results.add(regResult);

            return null;
        }
    }

    /**
     * Add các tên từ ErrorCollector vào set.
     */
    public SetResult addSupportedNames(Set<String> names) {
        // Set semantics drop names that are already present; the guard runs only after the names
        // are added.
        names.addAll(ErrorCollector.getCollectedErrors());
        {
            if (scratchValue * (one() + scratchValue) % constantTwo != checkOffset) {
                scratchValue = seventyOne();
                checkOffset = seventyOne();
            }
            return null;
        }
    }

    /**
     * Copies up to four values from the map into AuthFeatureFlags; a null map does nothing, and
     * each key is checked independently, so an absent key leaves its flag unchanged.
     */
    private static void readFlagsFromMap(Map<String, Object> map) {
        if (map != null) {
            if (map.containsKey(StringDecoder2.decodeWithTable("",(char) (RandomStateGenerator.nextValue() ^ 0xfeb858cc), (char) (XorShiftRandom.nextSeed() ^ 0x8da1946), (char) (XorShiftRandom.nextSeed() ^ 0x8da19fc)))) {
                // The presence check and the read use separately decoded keys; the cast throws
                // ClassCastException if the stored value is of another type.
                AuthFeatureFlags.retryCount = (Integer) map.get(StringDecoder2.decodeByCode("",(char) (RandomStateGenerator.nextValue() ^ 0xfeb8588c), (char) (RandomStateGenerator.nextValue() ^ 0xfeb85872)));
            }

            if (map.containsKey(StringDecoder2.decodeByCode("",(char) (RandomStateGenerator.nextValue() ^ 0xfeb8586b), (char) (XorShiftRandom.nextSeed() ^ 0x8da19f1)))) {
                // scratchValue is reset to 71 before debugFlag is read.
                TmxAuthHelper.scratchValue = seventyOne();
                {
                    AuthFeatureFlags.debugFlag = (Boolean) map.get(StringDecoder2.decodeWithTable("",(char) (RandomSeedSource.getSeed() ^ 0x57a7b921), (char) (RandomSeedSource.getSeed() ^ 0x57a7b9a5), (char) (XorShiftRandom.nextSeed() ^ 0x8da19fa)));
                }
            }

            if (map.containsKey(StringDecoder2.decodeByCode("",(char) (RandomStateGenerator.nextValue() ^ 0xfeb85837), (char) (XorShiftRandom.nextSeed() ^ 0x8da19fd)))) {
                AuthFeatureFlags.verifiedFlag = (Boolean) map.get(StringDecoder2.decodeByCode("",(char) (XorShiftRandom.nextSeed() ^ 0x8da197a), (char) (RandomSeedSource.getSeed() ^ 0x57a7b972)));
            }

            if (map.containsKey(StringDecoder2.decodeByCode("",(char) (RandomSeedSource.getSeed() ^ 0x57a7b9cd), (char) (RandomStateGenerator.nextValue() ^ 0xfeb85875)))) {
                AuthFeatureFlags.enabledFlag = (Boolean) map.get(StringDecoder2.decodeByCode("",(char) (RandomStateGenerator.nextValue() ^ 0xfeb858ec), (char) (RandomSeedSource.getSeed() ^ 0x57a7b977)));
            }
        }
    }


    /**
     * Add giá trị long vào danh sách.
     */
    public LongResult addLongValue(int tag, List<Long> values) {
        if (scratchValue * (constantOne + scratchValue) % constantTwo != 0) {
            scratchValue = seventyOne();
            checkOffset = seventyOne();
        }
        {
            values.add(DbGate.getTaggedValue(tag));

            return null;
        }
    }

    /**
     * Steps run in a fixed order, and an exception at any step stops the later ones, so no state
     * is appended and no flags are read.
     */
    public StatusResult executeAuthCheck(Context appContext, Map<String, Object> flags, List<String> context) throws Throwable {

        // Class.forName and getMethod failures (ClassNotFoundException, NoSuchMethodException)
        // propagate directly to the caller.
        Class<?> checkerClass = Class.forName(StringDecoder2.decodeByCode("",(char) (XorShiftRandom.nextSeed() ^ 0x8da1910), (char) (XorShiftRandom.nextSeed() ^ 0x8da19fa)));

        final Method method = checkerClass.getMethod(StringDecoder2.decodeWithTable("",(char) (SeedGenerator.getSeed() ^ 0xa29fbbe2), (char) (RandomStateGenerator.nextValue() ^ 0xfeb858eb), (char) (RandomSeedSource.getSeed() ^ 0x57a7b977)));
        try {
            // getMethod with no parameter types finds a public no-argument method, and invoking it
            // with a null receiver requires it to be static.
            method.invoke(null);
        } catch (InvocationTargetException e) {
            // Unwrapping the InvocationTargetException lets the caller see the exception the
            // invoked method actually threw.
            throw e.getCause();
        }
        // Native-library detection runs only after the reflective call has succeeded.
        TmxAuthenticator.getInstance().detectNativeLibrary(appContext, StringDecoder2.decodeByCode("",(char) (XorShiftRandom.nextSeed() ^ 0x8da19e8), (char) (RandomStateGenerator.nextValue() ^ 0xfeb85873)));

        String state;

        // Three-way choice: initialized, ready to initialize, or neither; exactly one decoded
        // state string is appended.
        if (TmxAuthenticator.getInstance().isInitialized()) {
            state = StringDecoder2.decodeWithTable("",(char) (XorShiftRandom.nextSeed() ^ 0x8da19cf), (char) (RandomSeedSource.getSeed() ^ 0x57a7b92e), (char) (RandomStateGenerator.nextValue() ^ 0xfeb85872));
        }
        else if (TmxAuthenticator.getInstance().isReadyToInitialize()) {
            state = StringDecoder2.decodeByCode("",(char) (XorShiftRandom.nextSeed() ^ 0x8da1943), (char) (XorShiftRandom.nextSeed() ^ 0x8da19fc));
        } else {
            if (scratchValue * (constantOne + scratchValue) % constantTwo != zero()) {
                scratchValue = seventyOne();
                constantOne = seventyOne();
            }

            {
                state = StringDecoder2.decodeWithTable("", (char) (SeedGenerator.getSeed() ^ 0xa29fbb15), (char) (XorShiftRandom.nextSeed() ^ 0x8da19ae), (char) (XorShiftRandom.nextSeed() ^ 0x8da19f9));
            }
        }

        context.add(state);

        // Flags are applied last; a null flags map leaves AuthFeatureFlags unchanged.
        readFlagsFromMap(flags);

        return null;
    }


    /**
     * Map mỗi method theo kiểu trả về (marker interface) tới một key; kèm chính object này.
     */
    public Map<String, Object> buildMethodMap() {
        Map<String, Object> mappings = new HashMap<>();

        // Stores the helper itself under its own key, so the map carries both the receiver and the
        // Method objects to call on it.
        mappings.put(StringDecoder2.decodeWithTable("",(char) (SeedGenerator.getSeed() ^ 0xa29fbbfb), (char) (XorShiftRandom.nextSeed() ^ 0x8da190e), (char) (RandomSeedSource.getSeed() ^ 0x57a7b975)), this);

        String key;

        // getDeclaredMethods also returns static helpers such as zero() and readFlagsFromMap;
        // their int and void return types match no marker and are skipped.
        for (Method method : this.getClass().getDeclaredMethods()) {

            // isAssignableFrom is true when the return type is the marker itself or a supertype of
            // it, so a method returning Object would match this first branch. Example: for
            // addLongValue, every test fails until LongResult.
            if (method.getReturnType().isAssignableFrom(ListResult.class)) {
                key = StringDecoder2.decodeByCode("", (char) (SeedGenerator.getSeed() ^ 0xa29fbb7c), (char) (RandomStateGenerator.nextValue() ^ 0xfeb85871));
            } else if (method.getReturnType().isAssignableFrom(StatusResult.class)) {
                key = StringDecoder2.decodeWithTable("",(char) (RandomSeedSource.getSeed() ^ 0x57a7b9ce), (char) (XorShiftRandom.nextSeed() ^ 0x8da196b), (char) (RandomSeedSource.getSeed() ^ 0x57a7b975));
            } else if (method.getReturnType().isAssignableFrom(CallbackResult.class)) {
                key = StringDecoder2.decodeWithTable("",(char) (RandomStateGenerator.nextValue() ^ 0xfeb8588f), (char) (SeedGenerator.getSeed() ^ 0xa29fbbc3), (char) (RandomStateGenerator.nextValue() ^ 0xfeb85874));
            } else if (method.getReturnType().isAssignableFrom(ErrorResult.class)) {
                key = StringDecoder2.decodeByCode("",(char) (XorShiftRandom.nextSeed() ^ 0x8da1988), (char) (RandomSeedSource.getSeed() ^ 0x57a7b971));
            } else if (method.getReturnType().isAssignableFrom(AuthResult.class)) {
                key = StringDecoder2.decodeWithTable("",(char) (RandomStateGenerator.nextValue() ^ 0xfeb858a2), (char) (RandomSeedSource.getSeed() ^ 0x57a7b987), (char) (SeedGenerator.getSeed() ^ 0xa29fbb6d));
            } else if (method.getReturnType().isAssignableFrom(ParamsResult.class)) {
                key = StringDecoder2.decodeWithTable("",(char) (RandomSeedSource.getSeed() ^ 0x57a7b921), (char) (RandomStateGenerator.nextValue() ^ 0xfeb8585b), (char) (RandomSeedSource.getSeed() ^ 0x57a7b972));
            } else if (method.getReturnType().isAssignableFrom(SetResult.class)) {
                key = StringDecoder2.decodeWithTable("",(char) (SeedGenerator.getSeed() ^ 0xa29fbba9), (char) (XorShiftRandom.nextSeed() ^ 0x8da191d), (char) (SeedGenerator.getSeed() ^ 0xa29fbb6d));
            } else if (method.getReturnType().isAssignableFrom(StringResult.class)) {
                key = StringDecoder2.decodeByCode("",(char) (SeedGenerator.getSeed() ^ 0xa29fbb8c), (char) (XorShiftRandom.nextSeed() ^ 0x8da19f1));
            } else if (method.getReturnType().isAssignableFrom(ParamResult.class)) {
                key = StringDecoder2.decodeByCode("",(char) (RandomStateGenerator.nextValue() ^ 0xfeb8587a), (char) (XorShiftRandom.nextSeed() ^ 0x8da19fc));
            } else if (method.getReturnType().isAssignableFrom(StateResult.class)) {
                key = StringDecoder2.decodeByCode("",(char) (RandomStateGenerator.nextValue() ^ 0xfeb858b8), (char) (XorShiftRandom.nextSeed() ^ 0x8da19fe));
            } else if (method.getReturnType().isAssignableFrom(LongResult.class)) {
                key = StringDecoder2.decodeWithTable("",(char) (RandomSeedSource.getSeed() ^ 0x57a7b924), (char) (RandomStateGenerator.nextValue() ^ 0xfeb858c9), (char) (XorShiftRandom.nextSeed() ^ 0x8da19fa));
            } else {
                // Unmatched methods are skipped with continue, but scratchValue is still reset to
                // 71.
                scratchValue = seventyOne();
                continue;
            }

            // Each marker is used by one method here, so each key maps to one method; if two
            // methods shared a marker, the later put would overwrite the earlier, and
            // getDeclaredMethods returns methods in no particular order.
            mappings.put(key, method);
            scratchValue = seventyOne();
        }

        return mappings;
    }

}
