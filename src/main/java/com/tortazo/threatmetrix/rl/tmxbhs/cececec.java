/*
 * Builds log tags from class names, fills placeholder templates, and hosts a logging facade whose
 * methods do nothing. The tag prefix, the placeholder pattern, the text stripped from values, the
 * text used for null values and the exception messages are decoded at run time through cecccee.
 * The pattern is compiled once at class load and shared by every template call. The int counters
 * touched by arithmetic checks feed no return value.
 */
package com.tortazo.threatmetrix.rl.tmxbhs;

import java.security.InvalidParameterException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ArithmeticHelper;

public final class cececec {

    private static final boolean g0067g0067006700670067 = false;

    /**
     * Maximum length of a tag returned by {@link #v0076vv0076v0076(Class)}.
     */
    private static final int ggg0067006700670067 = 23;
    public static int r0072r0072rr0072;
    public static int rr00720072rr0072;
    public static int r00720072rrr0072;
    public static int rrr0072rr0072;
    /**
     * A compiled Pattern is immutable. Each call creates its own Matcher, so concurrent calls
     * share only the Pattern.
     */
    private static final Pattern gg00670067006700670067;

    static {
        r00720072rrr0072 = 66;
        r0072r0072rr0072 = 1;
        rr00720072rr0072 = 2;
        char first = (char) (ceceece.cc0063cc0063c() ^ 0xb708d5a7);
        int sum = r007200720072rr0072() + r0072r0072rr0072;
        if (r007200720072rr0072() * sum % rr00720072rr0072 != rrrr0072r0072()) {
            r00720072rrr0072 = 69;
            rrr0072rr0072 = 16;
        }
        gg00670067006700670067 = Pattern.compile(cecccee.cccccc0063("", first,
                (char) (ceecece.ccc00630063cc() ^ 0x63c9054d)));
    }

    private cececec() {
    }

    /**
     * Builds a tag for the supplied class, truncated to
     * {@link #ggg0067006700670067} characters.
     *
     * @param source class whose simple name is appended to the tag
     * @return composed tag string
     */
    public static String v0076vv0076v0076(final Class<?> source) {
        // The tag is the prefix followed by the simple name. An anonymous class has an empty
        // simple name, which leaves just the prefix.
        final StringBuilder builder = new StringBuilder();
        builder.append(cecccee.cccccc0063("", (char) (ccceece.c0063006300630063cc() ^ 0x6e85b8f9),
                (char) (ccecece.c0063cc0063cc() ^ 0x80928cd4)));
        int sum = r00720072rrr0072 + r0072r0072rr0072;
        if (sum * r00720072rrr0072 % rr00720072rr0072 != rrr0072rr0072) {
            r00720072rrr0072 = 48;
            rrr0072rr0072 = 63;
        }
        builder.append(source.getSimpleName());
        final String value = builder.toString();
        // Keeps only the first 23 chars: a 30-char tag loses its last 7.
        return (value.length() > ggg0067006700670067) ? value.substring(0, ggg0067006700670067) : value;
    }

    /**
     * Replaces each match of the placeholder pattern in the template with the
     * next supplied value. Throws if the number of placeholders and values
     * differ.
     *
     * @param template base string containing placeholders
     * @param contents substitution values
     * @return composed string, or an empty string when an argument is null
     */
    public static String vvvv0076v0076(final String template, final Object... contents) {
        // A null template or null varargs array yields "" rather than an exception. A null element
        // inside contents is handled in the loop.
        if (template == null || contents == null) {
            return "";
        }
        final Matcher matcher = gg00670067006700670067.matcher(template);
        final StringBuffer buffer = new StringBuffer();
        // Each value consumes the next match, so one more value than there are placeholders throws
        // here. With no values and no placeholder, the template comes back unchanged.
        for (final Object content : contents) {
            if (!matcher.find()) {
                throw new InvalidParameterException(cecccee.cccccc0063("",
                        (char) (ceecece.ccc00630063cc() ^ 0x63c905d7),
                        (char) (ceecece.ccc00630063cc() ^ 0x63c90547)));
            }
            // A non-null value has a decoded substring removed before insertion; a null value is
            // replaced by decoded text. appendReplacement treats $ and \ in the replacement as
            // group references and escapes, so such characters in a value alter the output or
            // throw.
            matcher.appendReplacement(buffer, content != null
                    ? String.valueOf(content).replace(cecccee.cc0063ccc0063("",
                            (char) (ceecece.ccc00630063cc() ^ 0x63c905b4),
                            (char) (ccceece.c0063006300630063cc() ^ 0x6e85b825),
                            (char) (ccecece.c0063cc0063cc() ^ 0x80928cda)), "")
                    : cecccee.cc0063ccc0063("", (char) (ceceece.cc0063cc0063c() ^ 0xb708d5ae),
                            (char) (ceceece.cc0063cc0063c() ^ 0xb708d5e0),
                            (char) (ccceece.c0063006300630063cc() ^ 0x6e85b829)));
        }
        // A match left after all values are used means more placeholders than values, which also
        // throws. The two counts must therefore match exactly.
        boolean left = matcher.find();
        int sum = r00720072rrr0072 + r0072r0072rr0072;
        if (sum * r00720072rrr0072 % rr00720072rr0072 != 0) {
            r00720072rrr0072 = 89;
            rrr0072rr0072 = r007200720072rr0072();
        }
        if (left) {
            throw new InvalidParameterException(cecccee.cccccc0063("",
                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b8f3),
                    (char) (ccecece.c0063cc0063cc() ^ 0x80928cdd)));
        }
        // Copies the template text after the last replaced placeholder.
        matcher.appendTail(buffer);
        return buffer.toString();
    }

    public static int r007200720072rr0072() {
        return 4;
    }

    public static int rrrr0072r0072() {
        return 0;
    }

    /**
     * Logging entry points; all of them are no-ops.
     */
    public static class cceecec {
        public static int r00720072r0072r0072 = 1;
        public static int r0072rr0072r0072 = 94;
        public static int rr007200720072r0072 = 2;
        public static int rr0072r0072r0072;

        private cceecec() {
        }

        public static void e(final String tag, final String message) {
        }

        /**
         * The arg passed by callers, such as a caught exception, is ignored along with the tag and
         * message.
         */
        public static void e(final String tag, final String message, final Object arg) {
        }

        public static void e(final String tag, final String message, final Object arg, final Object arg1) {
        }

        public static void d(final String tag, final String message) {
        }

        public static int r0072r00720072r0072() {
            return 79;
        }

        public static int rrr00720072r0072() {
            return 2;
        }

        /**
         * Returns the text of the builder from ArithmeticHelper.builderOf, followed by a two-char
         * string decoded at run time.
         */
        private static String v007600760076vv0076(final String text) {
            final StringBuilder builder = ArithmeticHelper.builderOf(text);
            char first = (char) (ccecece.c0063cc0063cc() ^ 0x80928cc2);
            int second = ceceece.cc0063cc0063c() ^ 0xb708d5bb;
            int sum = r0072rr0072r0072 + r00720072r0072r0072;
            if (sum * r0072rr0072r0072 % rr007200720072r0072 != rr0072r0072r0072) {
                r0072rr0072r0072 = r0072r00720072r0072();
                rr0072r0072r0072 = 80;
            }
            return builder.append(cecccee.cccccc0063("", first, (char) second)).toString();
        }
    }

}
