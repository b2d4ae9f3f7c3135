/*
 * Works out the running Java major version once, when the class loads, from the java.version
 * property. It tries three ways in turn and settles on 6 if none of them yields a number.
 */
package com.solretix.crypto;

public abstract class JavaVersion {
    public static final int JAVA_MAJOR_VERSION;

    static {
        String str = System.getProperty("java.version");
        int i = -1;
        try {
            String[] split = str.split("[._]");
            i = Integer.parseInt(split[0]);
            // Old-style versions such as 1.8.0_292 split to 1, 8, 0 and 292, so the leading 1 is
            // skipped and the result is 8. A version such as 17.0.2 gives 17.
            if (i == 1 && split.length > 1) {
                i = Integer.parseInt(split[1]);
            }
        } catch (NumberFormatException unused) {
            i = -1;
        }
        // Reached when a piece was not numeric, as in 17-ea, so the leading digits 17 are parsed
        // instead. A version that starts with no digit leaves -1.
        if (i == -1) {
            try {
                StringBuilder sb = new StringBuilder();
                int length = str.length();
                int i2 = 0;
                while (true) {
                    if (i2 >= length) {
                        break;
                    }
                    char charAt = str.charAt(i2);
                    if (!Character.isDigit(charAt)) {
                        break;
                    }
                    sb.append(charAt);
                    i2++;
                }
                i = Integer.parseInt(sb.toString());
            } catch (NumberFormatException unused2) {
            }
        }
        if (i == -1) {
            i = 6;
        }
        JAVA_MAJOR_VERSION = i;
    }
}
