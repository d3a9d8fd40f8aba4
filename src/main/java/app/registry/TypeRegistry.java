/*
 * Builds a map from each Class to its TypeHandler out of a set of TypeBinding pairs supplied at
 * construction.
 */
package app.registry;

import handler.TypeHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class TypeRegistry {
    private final Map bindings;

    public TypeRegistry(Set set) {
        HashMap hashMap = new HashMap();
        this.bindings = hashMap;
        // If two bindings name the same type, the later put replaces the earlier one, and which is
        // later follows the Set's iteration order.
        for (TypeBinding binding : (Set<TypeBinding>) set) {
            hashMap.put(binding.getType(), binding.getHandler());
        }
    }

    public static class TypeBinding {
        private final TypeHandler handler;
        private final Class type;

        public TypeBinding(Class type, TypeHandler handler) {
            this.type = type;
            this.handler = handler;
        }

        final TypeHandler getHandler() {
            return this.handler;
        }

        final Class getType() {
            return this.type;
        }
    }
}
