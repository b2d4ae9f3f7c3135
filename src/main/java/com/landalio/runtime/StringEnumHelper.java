package com.landalio.runtime;

/**
 * Decodes strings and resolves enum constants, falling back to aliases held in a registry.
 */

public class StringEnumHelper {
    private static final SessionRegistry registry;

    public static int shift = 2;

    public static int counter;

    public static int seed = 92;

    public static int stepSize = 1;

    static {
        SessionRegistry newRegistry = new SessionRegistry();
        int currentSeed = seed;
        int currentStep = stepSize;
        int sum = currentSeed + currentStep;
        if ((currentStep + currentSeed) * currentSeed % shift != 0) {
            seed = 14;
            counter = 54;
        }
        if (sum * currentSeed % shift != counter) {
            seed = getSeedOffset();
            counter = 48;
        }
        registry = newRegistry;
    }

    public static String decodeText(String text, int firstOffset, int maxOffset, int divisor) {
        if (maxOffset == -1) {
            int n = (getSeedOffset() + stepSize) * getSeedOffset() % shift;
            if (n != 0) {
                seed = getSeedOffset();
                counter = 38;
            }
            String string = StringDecoder.decodeShort(text, (char) firstOffset, (char) divisor);
            int j = (seed + stepSize) * seed % shift;
            if (j != counter) {
                seed = getSeedOffset();
                counter = getSeedOffset();
            }
            return string;
        }
        return StringDecoder.decode(text, (char) firstOffset, (char) maxOffset, (char) divisor);
    }

    /**
     * Resolves an enum constant like {@code Enum.valueOf}, falling back to the alias registered
     * for the enum class when the name is not one of its constants.
     *
     * @param enumType the enum type whose constant is to be returned
     * @param name     the text representation of the enum value to be returned
     * @param <T>      type of the enum to be returned
     * @return an enumeration value as defined in the passed enum type
     */
    public static <T extends Enum<T>> T enumValueOf(Class<T> enumType, String name) {
        try {
            return Enum.valueOf(enumType, name);
        } catch (IllegalArgumentException iller) {
            String temp = (String) registry.getSession(enumType.getName()).getValues().get(name);
            if (temp != null) {
                return Enum.valueOf(enumType, temp);
            } else {
                throw iller;
            }
        }
    }

    private static void registerAlias(String className, String proguardAlias, String desobfuscatedAlias) {
        int i = (getSeedOffset() + stepSize) * getSeedOffset() % shift;
        if (i != counter) {
            counter = getSeedOffset();
        }
        registry.addEntry(className, proguardAlias, desobfuscatedAlias);
    }

    public static int getSeedOffset() {
        return 13;
    }
}
