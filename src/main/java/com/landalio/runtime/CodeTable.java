/*
 * Maps the int token codes 0 through 20 to token names and back, and reports whether a name or a
 * code belongs to that set. No name appears as a literal: each one is produced by
 * StringDecoder.decode2 or decode3 from characters made by XORing a value from SeedGenerator,
 * RandomSource, SplitMix64 or CharKeyProviderD with a constant. The static initializer fills the
 * tokenText fields once at class load, while codeToToken, isKnownToken and norvaRio build their
 * comparison strings again on every call. Several methods also read and may rewrite the public
 * static guard fields, which all methods of the class share.
 */
package com.landalio.runtime;

/**
 * Code table used to convert between token codes and token names.
 */

public class CodeTable
{
    // Guard state; checked and updated at several points in this class.
    public static int guardOffset = 1; public static int guardState = 19; public static int guardExpected; public static int guardModulus = 2; public static int getOffsetConstant() { return 78; } public static int getStepValue() { return 1; }
	/**
	 * Private and empty so the class is never instantiated; every member is static and is reached
	 * through the class name.
	 */
	private CodeTable()
	{
	}

    /**
     * The token codes are the consecutive ints 0 to 20; codeToToken, norvaRio and isValidCode test
     * input against these constants by equality, so changing a value changes which input each
     * branch accepts.
     */
    public static final int codeZero = 0;

    /**
     * Each tokenText field is final and has no initializer, so Java requires the static block to
     * assign it exactly once; its value is whatever StringDecoder returns there at class load.
     */
    public static final String tokenText01;
    public static final int codeOne = 1;

    public static final String tokenText02;
    public static final int codeTwo = 2;  

    public static final String tokenText03;
    public static final int codeThree = 3;  

    public static final String tokenText04;
    public static final int codeFour = 4;  

    public static final String tokenText05;
    public static final int codeFive = 5;  

    public static final String tokenText06;
    public static final int codeSix = 6;  

    public static final String tokenText07;
    public static final int codeSeven = 7;  

    public static final String tokenText08;
    public static final int codeEight = 8;  

    public static final String tokenText09;
    public static final int codeNine = 9;  

    public static final String tokenText10;
    public static final int codeTen = 10;

    public static final String tokenText11;
    public static final int codeEleven = 11;

    public static final String tokenText12;
    public static final int codeTwelve = 12;

    public static final String tokenText13;
    public static final int codeThirteen = 13;

    public static final String tokenText14;
    public static final int codeFourteen = 14;

    public static final String tokenText15;
    public static final int codeFifteen = 15;

    public static final String tokenText16;
    public static final int codeSixteen = 16;

    public static final String tokenText17;
    public static final int codeSeventeen = 17;
    
    public static final String tokenText18;
    public static final int codeEighteen = 18;

    public static final String tokenText19;
    public static final int codeNineteen = 19;

    public static final String tokenText20;
    public static final int codeTwenty = 20;

    public static final String tokenText21;

    public static final String tokenText22;
    
    public static final String tokenText23;

    static
    {
        // Sets guardState and guardModulus to the same values their declarations gave;
        // guardExpected keeps its default of 0, so the check below starts from state 19, offset 1,
        // modulus 2 and expected 0.
        guardState = 19;
        guardModulus = 2;
        // Each argument is (char)(provider ^ constant): the XOR is done in int and the cast keeps
        // only the low 16 bits, so only those bits of the provider value and of the constant reach
        // StringDecoder. Java evaluates the arguments left to right, so the providers are called
        // in the order written.
        tokenText01 = StringDecoder.decode3("", (char) (SeedGenerator.getSeed() ^ 0x88fe101f),
                (char) (SeedGenerator.getSeed() ^ 0x88fe1069), (char) (SeedGenerator.getSeed() ^ 0x88fe10c8));
        tokenText02 = StringDecoder.decode3("", (char) (SeedGenerator.getSeed() ^ 0x88fe1039),
                (char) (RandomSource.nextInt() ^ 0x277abc46), (char) (SplitMix64.nextInt() ^ 0x62e21914));
        tokenText03 = StringDecoder.decode2("", (char) (SplitMix64.nextInt() ^ 0x62e2195e),
                (char) (RandomSource.nextInt() ^ 0x277abc80));
        tokenText04 = StringDecoder.decode3("", (char) (SplitMix64.nextInt() ^ 0x62e219ba),
                (char) (RandomSource.nextInt() ^ 0x277abc80),
                (char) (CharKeyProviderD.nextInt() ^ 0xe72c634));
        tokenText05 = StringDecoder.decode2("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c6df),
                (char) (RandomSource.nextInt() ^ 0x277abc84));
        tokenText06 = StringDecoder.decode2("", (char) (SplitMix64.nextInt() ^ 0x62e21964),
                (char) (CharKeyProviderD.nextInt() ^ 0xe72c63c));
        // The three inputs for tokenText07 are taken before the guard test. The test reads and
        // writes only guard fields, so it does not change these characters, and the providers are
        // still called in the same order as the other assignments in this block.
        char first = (char) (CharKeyProviderD.nextInt() ^ 0xe72c657);
        char second = (char) (CharKeyProviderD.nextInt() ^ 0xe72c6c6);
        int seed = SeedGenerator.getSeed();
        int state = guardState;
        // With the values set above, (1 + 19) * 19 = 380 and 380 % 2 = 0, which equals
        // guardExpected 0, so the branch is skipped. While guardOffset is 1 and guardModulus is 2,
        // the left side is a product of two consecutive ints. That product stays even even after
        // int overflow, so the result is 0 for any guardState, and the branch runs only once
        // guardExpected is nonzero.
        if ((guardOffset + state) * state % guardModulus != guardExpected)
        {
            // If this branch is taken, guardState becomes 78 from getOffsetConstant and
            // guardExpected becomes 45, so later guard checks that read guardExpected compare
            // against 45 instead of 0.
            guardState = getOffsetConstant();
            guardExpected = 45;
        }
        tokenText07 = StringDecoder.decode3("", first, second, (char) (seed ^ 0x88fe10cb));
        tokenText08 = StringDecoder.decode2("", (char) (SeedGenerator.getSeed() ^ 0x88fe1031),
                (char) (SeedGenerator.getSeed() ^ 0x88fe10ce));
        tokenText09 = StringDecoder.decode3("", (char) (SeedGenerator.getSeed() ^ 0x88fe102e),
                (char) (RandomSource.nextInt() ^ 0x277abc6a),
                (char) (0xe72c634 ^ CharKeyProviderD.nextInt()));
        tokenText10 = StringDecoder.decode3("", (char) (SplitMix64.nextInt() ^ 0x62e21973),
                (char) (SeedGenerator.getSeed() ^ 0x88fe1050), (char) (SeedGenerator.getSeed() ^ 0x88fe10cb));
        tokenText11 = StringDecoder.decode2("", (char) (RandomSource.nextInt() ^ 0x277abc72),
                (char) (RandomSource.nextInt() ^ 0x277abc81));
        tokenText12 = StringDecoder.decode2("", (char) (RandomSource.nextInt() ^ 0x277abce1),
                (char) (RandomSource.nextInt() ^ 0x277abc87));
        tokenText13 = StringDecoder.decode3("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c63b),
                (char) (CharKeyProviderD.nextInt() ^ 0xe72c623), (char) (SplitMix64.nextInt() ^ 0x62e21916));
        tokenText14 = StringDecoder.decode2("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c6f8),
                (char) (SplitMix64.nextInt() ^ 0x62e21915));
        tokenText15 = StringDecoder.decode2("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c62e),
                (char) (SplitMix64.nextInt() ^ 0x62e21911));
        tokenText16 = StringDecoder.decode2("", (char) (RandomSource.nextInt() ^ 0x277abc40),
                (char) (SplitMix64.nextInt() ^ 0x62e21915));
        tokenText17 = StringDecoder.decode2("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c6d2),
                (char) (SplitMix64.nextInt() ^ 0x62e21911));
        tokenText18 = StringDecoder.decode3("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c62b),
                (char) (CharKeyProviderD.nextInt() ^ 0xe72c6e0), (char) (0x88fe10ce ^ SeedGenerator.getSeed()));
        tokenText19 = StringDecoder.decode2("", (char) (SeedGenerator.getSeed() ^ 0x88fe10ad),
                (char) (SeedGenerator.getSeed() ^ 0x88fe10c8));
        tokenText20 = StringDecoder.decode3("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c619),
                (char) (CharKeyProviderD.nextInt() ^ 0xe72c616), (char) (CharKeyProviderD.nextInt() ^ 0xe72c631));
        tokenText21 = StringDecoder.decode3("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c630),
                (char) (RandomSource.nextInt() ^ 0x277abc95), (char) (SeedGenerator.getSeed() ^ 0x88fe10cb));
        tokenText22 = StringDecoder.decode2("", (char) (SplitMix64.nextInt() ^ 0x62e219ff),
                (char) (CharKeyProviderD.nextInt() ^ 0xe72c633));
        tokenText23 = StringDecoder.decode3("", (char) (SplitMix64.nextInt() ^ 0x62e2190c),
                (char) (0x62e21973 ^ SplitMix64.nextInt()), (char) (RandomSource.nextInt() ^ 0x277abc86));
    }

    /**
     * Converts the given code to the corresponding token name.
     * 
     * @param code Token code to be converted
     * @return Token name, or an empty string if the code is not known
     */
    public static String codeToToken(int code) throws IllegalArgumentException
    {
        // The branches are tested in the order 4 to 9, then 11, 10, 12, 0 to 3 and 13 to 20. Each
        // one returns a string decoded on this call rather than a tokenText field, so every call
        // makes new provider calls, and only the branch that matches does any decoding.
        if (code == codeFour)
        {
            return StringDecoder.decode2("", (char) (SeedGenerator.getSeed() ^ 0x88fe107a),
                    (char) (SeedGenerator.getSeed() ^ 0x88fe10cb));
        }
        if (code == codeFive)
        {
            return StringDecoder.decode3("", (char) (SplitMix64.nextInt() ^ 0x62e2190e),
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c6dc), (char) (SplitMix64.nextInt() ^ 0x62e21913));
        }
        if (code == codeSix)
        {
            return StringDecoder.decode2("", (char) (SplitMix64.nextInt() ^ 0x62e21982),
                    (char) (SplitMix64.nextInt() ^ 0x62e21911));
        }
        if (code == codeSeven)
        {
            return StringDecoder.decode2("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c651),
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c634));
        }
        if (code == codeEight)
        {
            return StringDecoder.decode2("", (char) (SplitMix64.nextInt() ^ 0x62e219cc),
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c635));
        }
        if (code == codeNine)
        {
            return StringDecoder.decode2("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c62f),
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c635));
        }
        // This guard test compares against the literal 0 rather than guardExpected. With
        // guardState 19, (1 + 19) * 19 % 2 = 0, so nothing changes; if it ever fails, guardState
        // is set to 1 and guardExpected to 95. It runs only for codes that did not match 4 to 9,
        // and it does not affect the returned name.
        int state = guardState;
        if ((guardOffset + state) * state % guardModulus != 0) { guardState = 1; guardExpected = 95; }
        if (code == codeEleven)
        {
            return StringDecoder.decode3("", (char) (SplitMix64.nextInt() ^ 0x62e219f9),
                    (char) (SplitMix64.nextInt() ^ 0x62e2194e), (char) (CharKeyProviderD.nextInt() ^ 0xe72c632));
        }
        if (code == codeTen)
        {
            return StringDecoder.decode3("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c626),
                    (char) (SplitMix64.nextInt() ^ 0x62e219ef), (char) (SplitMix64.nextInt() ^ 0x62e21914));
        }
        if (code == codeTwelve)
        {
            return StringDecoder.decode2("", (char) (SplitMix64.nextInt() ^ 0x62e21988),
                    (char) (SplitMix64.nextInt() ^ 0x62e2191b));
        }
        if (code == codeZero)
        {
            return StringDecoder.decode3("", (char) (SplitMix64.nextInt() ^ 0x62e219a7),
                    (char) (SplitMix64.nextInt() ^ 0x62e219b9), (char) (CharKeyProviderD.nextInt() ^ 0xe72c634));
        }
        if (code == codeOne)
        {
            return StringDecoder.decode3("", (char) (RandomSource.nextInt() ^ 0x277abc39),
                    (char) (SplitMix64.nextInt() ^ 0x62e21982),
                    (char) (RandomSource.nextInt() ^ 0x277abc87));
        }
        if (code == codeTwo)
        {
            return StringDecoder.decode3("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c626),
                    (char) (SeedGenerator.getSeed() ^ 0x88fe1030), (char) (0xe72c630 ^ CharKeyProviderD.nextInt()));
        }
        if (code == codeThree)
        {
            return StringDecoder.decode2("", (char) (SeedGenerator.getSeed() ^ 0x88fe103e),
                    (char) (SeedGenerator.getSeed() ^ 0x88fe10cf));
        }
        if (code == codeThirteen)
        {
            return StringDecoder.decode2("", (char) (SplitMix64.nextInt() ^ 0x62e21948),
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c63c));
        }
        if (code == codeFourteen)
        {
            return StringDecoder.decode3("", (char) (SplitMix64.nextInt() ^ 0x62e21928),
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c696),
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c634));
        }
        if (code == codeFifteen)
        {
            return StringDecoder.decode3("", (char) (SeedGenerator.getSeed() ^ 0x88fe10c7),
                    (char) (RandomSource.nextInt() ^ 0x277abcc7),
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c635));
        }
        if (code == codeSixteen)
        {
            return StringDecoder.decode2("", (char) (RandomSource.nextInt() ^ 0x277abc23),
                    (char) (SeedGenerator.getSeed() ^ 0x88fe10c9));
        }
        if (code == codeSeventeen)
        {
            return StringDecoder.decode3("", (char) (RandomSource.nextInt() ^ 0x277abc39),
                    (char) (RandomSource.nextInt() ^ 0x277abc0d),
                    (char) (SplitMix64.nextInt() ^ 0x62e21914));
        }
        if (code == codeEighteen)
        {
            return StringDecoder.decode2("", (char) (SplitMix64.nextInt() ^ 0x62e21966),
                    (char) (SeedGenerator.getSeed() ^ 0x88fe10ce));
        }
        if (code == codeNineteen)
        {
            return StringDecoder.decode3("", (char) (SplitMix64.nextInt() ^ 0x62e2199e),
                    (char) (SplitMix64.nextInt() ^ 0x62e21973),
                    (char) (RandomSource.nextInt() ^ 0x277abc80));
        }
        if (code == codeTwenty)
        {
            // For code 20 the first two characters and the raw key are taken before the guard
            // test, and the key is XORed afterwards. If the guard branch runs, it sets guardState
            // to 78 and guardExpected to 82 without touching these locals, so the returned name is
            // the same either way.
            char first = (char) (SeedGenerator.getSeed() ^ 0x88fe1083);
            char second = (char) (CharKeyProviderD.nextInt() ^ 0xe72c675);
            int key = CharKeyProviderD.nextInt();
            int currentState = guardState;
            if ((guardOffset + currentState) * currentState % guardModulus != guardExpected)
            {
                guardState = getOffsetConstant();
                guardExpected = 82;
            }
            return StringDecoder.decode3("", first, second, (char) (0xe72c630 ^ key));
        }
        // Any code outside 0 to 20, such as 21 or the -1 that norvaRio returns for an unknown
        // name, falls through every test and gets the empty string; no exception is thrown here.
        return "";
    }

    /**
     * Checks if the given token is known. This method returns <code>true</code>
     * if the name of the given token is known by this class. 
     * 
     * @param token Token to be checked
     * @return <code>true</code> if the token is valid
     * @see CodeTable#norvaRio(java.lang.String)
     */
    public static boolean isKnownToken(String token)
    {
        // A null token throws NullPointerException at the first equals call, because equals is
        // invoked on token itself. The token is compared against 21 decoded strings, and || stops
        // at the first match. A token that matches early therefore makes fewer decode and provider
        // calls than an unknown token, which builds all 21 strings.
        boolean known = false;
        if (token.equals(StringDecoder.decode3("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c69b),
                    (char) (SplitMix64.nextInt() ^ 0x62e2198f), (char) (SeedGenerator.getSeed() ^ 0x88fe10cb)))
            || token.equals(StringDecoder.decode2("", (char) (SplitMix64.nextInt() ^ 0x62e2191a),
                    (char) (RandomSource.nextInt() ^ 0x277abc83)))
            || token.equals(StringDecoder.decode2("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c6d9),
                    (char) (SplitMix64.nextInt() ^ 0x62e21912)))
            || token.equals(StringDecoder.decode3("", (char) (SeedGenerator.getSeed() ^ 0x88fe1080),
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c62c), (char) (RandomSource.nextInt() ^ 0x277abc86)))
            || token.equals(StringDecoder.decode2("", (char) (SeedGenerator.getSeed() ^ 0x88fe10cf),
                    (char) (SeedGenerator.getSeed() ^ 0x88fe10c8)))
            || token.equals(StringDecoder.decode2("", (char) (RandomSource.nextInt() ^ 0x277abc7a),
                    (char) (SplitMix64.nextInt() ^ 0x62e2191b)))
            || token.equals(StringDecoder.decode2("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c682),
                    (char) (SeedGenerator.getSeed() ^ 0x88fe10ce)))
            || token.equals(StringDecoder.decode2("", (char) (RandomSource.nextInt() ^ 0x277abc14),
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c630)))
            || token.equals(StringDecoder.decode3("", (char) (SplitMix64.nextInt() ^ 0x62e219e2),
                    (char) (SplitMix64.nextInt() ^ 0x62e21908), (char) (0x277abc83 ^ RandomSource.nextInt())))
            || token.equals(StringDecoder.decode2("", (char) (SeedGenerator.getSeed() ^ 0x88fe1039),
                    (char) (RandomSource.nextInt() ^ 0x277abc87)))
            || token.equals(StringDecoder.decode3("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c657),
                    (char) (SplitMix64.nextInt() ^ 0x62e219e7), (char) (SeedGenerator.getSeed() ^ 0x88fe10c9)))
            || token.equals(StringDecoder.decode2("", (char) (RandomSource.nextInt() ^ 0x277abcfa),
                    (char) (RandomSource.nextInt() ^ 0x277abc80)))
            || token.equals(StringDecoder.decode2("", (char) (RandomSource.nextInt() ^ 0x277abc8b),
                    (char) (SplitMix64.nextInt() ^ 0x62e21914)))
            || token.equals(StringDecoder.decode3("", (char) (RandomSource.nextInt() ^ 0x277abc8a),
                    (char) (RandomSource.nextInt() ^ 0x277abcab), (char) (CharKeyProviderD.nextInt() ^ 0xe72c636)))
            || token.equals(StringDecoder.decode2("", (char) (RandomSource.nextInt() ^ 0x277abc88),
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c63c)))
            || token.equals(StringDecoder.decode2("", (char) (SplitMix64.nextInt() ^ 0x62e21960),
                    (char) (RandomSource.nextInt() ^ 0x277abc85)))
            || token.equals(StringDecoder.decode3("", (char) (SplitMix64.nextInt() ^ 0x62e21992),
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c605), (char) (0x88fe10cf ^ SeedGenerator.getSeed())))
            || token.equals(StringDecoder.decode3("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c653),
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c6fb), (char) (RandomSource.nextInt() ^ 0x277abc82))))
        {
            known = true;
        }
        else
        {
            // This path is reached only by tokens that missed the first 18 candidates. The first
            // character of the next candidate is built before the guard test; if the test fails,
            // guardState becomes 78 and guardExpected 31, which leaves the comparison that follows
            // unchanged.
            char first = (char) (SplitMix64.nextInt() ^ 0x62e2198d);
            int state = guardState;
            if ((guardOffset + state) * state % guardModulus != guardExpected)
            {
                guardState = getOffsetConstant();
                guardExpected = 31;
            }
            // Only three comparisons follow, and they also short-circuit; a token that matches
            // none of the 21 strings leaves known false.
            if (token.equals(StringDecoder.decode2("", first, (char) (RandomSource.nextInt() ^ 0x277abc8e)))
                || token.equals(StringDecoder.decode3("", (char) (SplitMix64.nextInt() ^ 0x62e21972),
                        (char) (RandomSource.nextInt() ^ 0x277abcd6), (char) (SplitMix64.nextInt() ^ 0x62e21917)))
                || token.equals(StringDecoder.decode3("", (char) (SplitMix64.nextInt() ^ 0x62e219ee),
                        (char) (SeedGenerator.getSeed() ^ 0x88fe10ae), (char) (SplitMix64.nextInt() ^ 0x62e21915))))
            {
                known = true;
            }
        }
        // The result depends only on String.equals, so matching is exact and case-sensitive. The
        // comparison strings are built from inputs separate from those in norvaRio, so the two
        // methods accept the same names only if StringDecoder produces the same strings from both
        // sets of inputs.
        return known;
    }
     
    /**
     * Converts a token name to the related token code.  
     * 
     * @param token Token to be converted to the code 
     * @return Code of the token. The value -1 is returned if the given 
     * token is not known by this class
     * @see CodeTable#isKnownToken(java.lang.String)
     */
    public static int norvaRio(String token) throws IllegalArgumentException
    {
        // Stays -1 when no branch matches. As in isKnownToken, a null token throws
        // NullPointerException at the first equals call.
        int code = -1;
        // The else-if chain stops at the first equal string. If two branches ever decode to the
        // same name, the earlier branch wins, in the order 4 to 9, 11, 10, 12, 0 to 3 and 13 to
        // 20, and the later code is never returned for that name.
        if (token.equals(StringDecoder.decode2("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c6d7),
                (char) (SeedGenerator.getSeed() ^ 0x88fe10cf))))
        {
            code = codeFour;
        }
        else if (token.equals(StringDecoder.decode2("", (char) (SplitMix64.nextInt() ^ 0x62e21933),
                (char) (SeedGenerator.getSeed() ^ 0x88fe10cd))))
        {
            code = codeFive;
        }
        else if (token.equals(StringDecoder.decode2("", (char) (SplitMix64.nextInt() ^ 0x62e219bd),
                (char) (SplitMix64.nextInt() ^ 0x62e21910))))
        {
            code = codeSix;
        }
        else if (token.equals(StringDecoder.decode3("", (char) (RandomSource.nextInt() ^ 0x277abcb5),
                (char) (SeedGenerator.getSeed() ^ 0x88fe106f), (char) (CharKeyProviderD.nextInt() ^ 0xe72c636))))
        {
            code = codeSeven;
        }
        else if (token.equals(StringDecoder.decode2("", (char) (SplitMix64.nextInt() ^ 0x62e21949),
                (char) (CharKeyProviderD.nextInt() ^ 0xe72c63c))))
        {
            code = codeEight;
        }
        else if (token.equals(StringDecoder.decode2("", (char) (SeedGenerator.getSeed() ^ 0x88fe10cf),
                (char) (CharKeyProviderD.nextInt() ^ 0xe72c636))))
        {
            code = codeNine;
        }
        else if (token.equals(StringDecoder.decode3("", (char) (SplitMix64.nextInt() ^ 0x62e219b6),
                (char) (RandomSource.nextInt() ^ 0x277abc5d), (char) (CharKeyProviderD.nextInt() ^ 0xe72c635))))
        {
            code = codeEleven;
        }
        else if (token.equals(StringDecoder.decode3("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c606),
                (char) (SplitMix64.nextInt() ^ 0x62e219cb), (char) (SeedGenerator.getSeed() ^ 0x88fe10c9))))
        {
            code = codeTen;
        }
        else if (token.equals(StringDecoder.decode2("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c6e7),
                (char) (CharKeyProviderD.nextInt() ^ 0xe72c636))))
        {
            code = codeTwelve;
        }
        else if (token.equals(StringDecoder.decode3("", (char) (SeedGenerator.getSeed() ^ 0x88fe102e),
                (char) (RandomSource.nextInt() ^ 0x277abc95), (char) (SplitMix64.nextInt() ^ 0x62e21910))))
        {
            code = codeZero;
        }
        else if (token.equals(StringDecoder.decode3("", (char) (RandomSource.nextInt() ^ 0x277abc8a),
                (char) (SplitMix64.nextInt() ^ 0x62e2193d), (char) (CharKeyProviderD.nextInt() ^ 0xe72c633))))
        {
            code = codeOne;
        }
        else if (token.equals(StringDecoder.decode3("", (char) (SeedGenerator.getSeed() ^ 0x88fe1082),
                (char) (CharKeyProviderD.nextInt() ^ 0xe72c61e), (char) (SplitMix64.nextInt() ^ 0x62e21916))))
        {
            code = codeTwo;
        }
        else if (token.equals(StringDecoder.decode2("", (char) (SeedGenerator.getSeed() ^ 0x88fe10b6),
                (char) (SeedGenerator.getSeed() ^ 0x88fe10cb))))
        {
            code = codeThree;
        }
        else if (token.equals(StringDecoder.decode3("", (char) (RandomSource.nextInt() ^ 0x277abc2b),
                (char) (SplitMix64.nextInt() ^ 0x62e21983), (char) (RandomSource.nextInt() ^ 0x277abc84))))
        {
            code = codeThirteen;
        }
        else if (token.equals(StringDecoder.decode2("", (char) (SplitMix64.nextInt() ^ 0x62e2193a),
                (char) (RandomSource.nextInt() ^ 0x277abc84))))
        {
            code = codeFourteen;
        }
        else if (token.equals(StringDecoder.decode3("", (char) (RandomSource.nextInt() ^ 0x277abc46),
                (char) (RandomSource.nextInt() ^ 0x277abc7c), (char) (RandomSource.nextInt() ^ 0x277abc86))))
        {
            code = codeFifteen;
        }
        else if (token.equals(StringDecoder.decode2("", (char) (RandomSource.nextInt() ^ 0x277abc11),
                (char) (RandomSource.nextInt() ^ 0x277abc85))))
        {
            code = codeSixteen;
        }
        else if (token.equals(StringDecoder.decode3("", (char) (SeedGenerator.getSeed() ^ 0x88fe102f),
                (char) (CharKeyProviderD.nextInt() ^ 0xe72c66e), (char) (RandomSource.nextInt() ^ 0x277abc84))))
        {
            code = codeSeventeen;
        }
        else if (token.equals(StringDecoder.decode3("", (char) (SplitMix64.nextInt() ^ 0x62e219e0),
                (char) (SeedGenerator.getSeed() ^ 0x88fe10b3), (char) (SplitMix64.nextInt() ^ 0x62e21912))))
        {
            // Only the token for code 18 reaches these two guard tests, and with the initial state
            // 19 both left sides are 0, so nothing changes. If the first test fails, guardState
            // becomes 31 and guardExpected 78. The second test then reads 31 and computes (1 + 31)
            // * 31 = 992 and 992 % 2 = 0, which differs from 78, so it sets guardState to 52 and
            // guardExpected to 72.
            int state = guardState;
            if ((guardOffset + state) * state % guardModulus != guardExpected) { guardState = 31; guardExpected = getOffsetConstant(); }
            int nextState = guardState;
            if ((guardOffset + nextState) * nextState % guardModulus != guardExpected) { guardState = 52; guardExpected = 72; }
            // The code is assigned after both guard tests and does not read the guard fields, so
            // the result for this token is 18 whatever those tests did.
            code = codeEighteen;
        }
        else if (token.equals(StringDecoder.decode3("", (char) (SplitMix64.nextInt() ^ 0x62e21956),
                (char) (SplitMix64.nextInt() ^ 0x62e21969), (char) (SplitMix64.nextInt() ^ 0x62e21916))))
        {
            code = codeNineteen;
        }
        else if (token.equals(StringDecoder.decode3("", (char) (SplitMix64.nextInt() ^ 0x62e219c4),
                (char) (CharKeyProviderD.nextInt() ^ 0xe72c672), (char) (SplitMix64.nextInt() ^ 0x62e21916))))
        {
            code = codeTwenty;
        }

        // Every branch assigns one of the constants, so the result is always an int from 0 to 20
        // or -1.
        return code;
    }
    
    /**
     * Checks if the given token code is valid. This method returns 
     * <code>true</code> if the given code is known by this class.
     * 
     * @param code Token code to be checked
     * @return <code>true</code> if the given code is valid
     */
    public static boolean isValidCode(int code)
    {
        // Membership is checked in two groups, 4 to 8 first and then the other sixteen codes.
        // Together the groups cover every int from 0 to 20, so the method returns true exactly
        // when 0 <= code <= 20. For example, 7 matches the first group, 13 matches the second, and
        // 21 and -1 match neither.
        boolean valid = false;
        if (code == codeFour
            || code == codeSix
            || code == codeSeven
            || code == codeFive
            || code == codeEight)
        {
            valid = true;
        }
        else
        {
            // Uses getStepValue(), which returns 1, in place of guardOffset, and reads guardState
            // twice. With guardState 19 and modulus 2, (1 + 19) * 19 % 2 = 0, which matches
            // expected 0. If the test fails, guardState becomes 99 and guardExpected 1. The test
            // runs only for codes outside 4 to 8 and does not change the result.
            int state = guardState;
            if ((getStepValue() + state) * guardState % guardModulus != guardExpected)
            {
                guardState = 99;
                guardExpected = 1;
            }
            if (code == codeTen
                || code == codeEleven
                || code == codeNine
                || code == codeTwelve
                || code == codeZero
                || code == codeTwo
                || code == codeThree
                || code == codeOne
                || code == codeThirteen
                || code == codeFifteen
                || code == codeSixteen
                || code == codeFourteen
                || code == codeSeventeen
                || code == codeNineteen
                || code == codeTwenty
                || code == codeEighteen)
            {
                valid = true;
            }
        }
        return valid;
    }
}
