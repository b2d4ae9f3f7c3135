// Stand-in for com.google.protobuf.e2_2, an obfuscated class of the app's build (the raw message info a generated message gives its runtime, here also the schema that reads it) that no
// published jar holds. Only the members the app's code calls.
package com.google.protobuf;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The message info of a generated class. The field-layout string is empty in this build, so the
 * fields come from the named members in {@code objects}: each member's wire number is the class's
 * NAME_FIELD_NUMBER constant, and its wire type follows from the member's Java type.
 */
public final class e2_2 implements h2_2 {
  public final k0 a;
  public final String b;
  public final Object[] c;
  private final List<Field> fields = new ArrayList<>();
  private final List<Integer> numbers = new ArrayList<>();

  public e2_2(k0 defaultInstance, String info, Object[] objects) {
    this.a = defaultInstance;
    this.b = info;
    this.c = objects;
    Class<?> type = defaultInstance.getClass();
    for (Object o : objects) {
      if (!(o instanceof String)) {
        continue;
      }
      String name = (String) o;
      String constant = name.replaceAll("_$", "").replaceAll("([a-z0-9])([A-Z])", "$1_$2")
          .toUpperCase(Locale.ROOT) + "_FIELD_NUMBER";
      try {
        Field field = type.getDeclaredField(name);
        int number = type.getField(constant).getInt(null);
        field.setAccessible(true);
        fields.add(field);
        numbers.add(number);
      } catch (ReflectiveOperationException e) {
        // Presence bits and other bookkeeping members have no wire number.
      }
    }
  }

  @Override
  public int a(Object message) {
    int size = 0;
    for (int i = 0; i < fields.size(); i++) {
      Object value = get(fields.get(i), message);
      int number = numbers.get(i);
      if (value instanceof List) {
        for (Object element : (List<?>) value) {
          size += valueSize(number, element);
        }
      } else if (!isDefault(value)) {
        size += valueSize(number, value);
      }
    }
    return size;
  }

  @Override
  public void b(Object message, v_2 output) throws IOException {
    for (int i = 0; i < fields.size(); i++) {
      Object value = get(fields.get(i), message);
      int number = numbers.get(i);
      if (value instanceof List) {
        for (Object element : (List<?>) value) {
          write(number, element, output);
        }
      } else if (!isDefault(value)) {
        write(number, value, output);
      }
    }
  }

  private static Object get(Field field, Object message) {
    try {
      return field.get(message);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }

  // proto3 leaves zero, empty and unset values off the wire.
  private static boolean isDefault(Object value) {
    if (value == null) {
      return true;
    } else if (value instanceof Double) {
      return Double.doubleToRawLongBits((Double) value) == 0L;
    } else if (value instanceof Integer || value instanceof Long) {
      return ((Number) value).longValue() == 0L;
    } else if (value instanceof Boolean) {
      return !(Boolean) value;
    } else if (value instanceof String) {
      return ((String) value).isEmpty();
    } else if (value instanceof m_2) {
      return ((m_2) value).size() == 0;
    }
    return false;
  }

  private static int valueSize(int number, Object value) {
    int tag = v_2.C(number);
    if (value instanceof Double) {
      return tag + 8;
    } else if (value instanceof Integer) {
      return tag + v_2.A((Integer) value);
    } else if (value instanceof Long) {
      return tag + v_2.E((Long) value);
    } else if (value instanceof Boolean) {
      return tag + 1;
    } else if (value instanceof String) {
      return tag + v_2.B((String) value);
    } else if (value instanceof m_2) {
      return v_2.y(number, (m_2) value);
    } else if (value instanceof k0) {
      int size = ((k0) value).i(null);
      return tag + v_2.D(size) + size;
    }
    throw new IllegalArgumentException("Unsupported field type: " + value.getClass().getName());
  }

  private static void write(int number, Object value, v_2 output) throws IOException {
    if (value instanceof Double) {
      output.N(number, Double.doubleToRawLongBits((Double) value));
    } else if (value instanceof Integer) {
      output.P(number, (Integer) value);
    } else if (value instanceof Long) {
      output.Y(number, (Long) value);
    } else if (value instanceof Boolean) {
      output.H(number, (Boolean) value);
    } else if (value instanceof String) {
      output.T(number, (String) value);
    } else if (value instanceof m_2) {
      output.J(number, (m_2) value);
    } else if (value instanceof k0) {
      output.R(number, (k0) value, ((k0) value).schema());
    } else {
      throw new IllegalArgumentException("Unsupported field type: " + value.getClass().getName());
    }
  }
}
