package aj;

import java.lang.reflect.Constructor;

/**
 * Reflection helpers of the JSON library: how a constructor is named in its messages, and the
 * helper (a) that the library keeps for record classes.
 */
public final class c_2 {
    public static final com.bumptech.glide.c_2 a = new com.bumptech.glide.c_2();

    private c_2() {
    }

    /** The constructor as DeclaringClass#SimpleName(ParamType, ...), e.g. a.B#B(String, int). */
    public static String b(Constructor<?> constructor) {
        StringBuilder sb = new StringBuilder(constructor.getDeclaringClass().getName())
                .append('#')
                .append(constructor.getDeclaringClass().getSimpleName())
                .append('(');
        Class<?>[] types = constructor.getParameterTypes();
        for (int i = 0; i < types.length; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(types[i].getSimpleName());
        }
        return sb.append(')').toString();
    }
}
