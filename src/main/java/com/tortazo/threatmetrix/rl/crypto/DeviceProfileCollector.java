package com.tortazo.threatmetrix.rl.crypto;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The device security health module's entry points, handed to the core when the module loads:
 * NativeScanner's public instance methods by name, to be called on NativeScanner.instance().
 */
public class DeviceProfileCollector {

    public Map<String, Method> buildMethodTable() {
        Map<String, Method> table = new LinkedHashMap<>();
        for (Method method : NativeScanner.class.getDeclaredMethods()) {
            int modifiers = method.getModifiers();
            if (Modifier.isPublic(modifiers) && !Modifier.isStatic(modifiers)) {
                table.put(method.getName(), method);
            }
        }
        return table;
    }
}
