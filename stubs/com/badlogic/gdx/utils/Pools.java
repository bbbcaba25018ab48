// Stand-in for libGDX com.badlogic.gdx.utils.Pools: one Pool per class, making objects through
// their no-argument constructor.
package com.badlogic.gdx.utils;

import java.util.HashMap;
import java.util.Map;

public class Pools {
    private static final Map<Class<?>, Pool<?>> typePools = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static synchronized <T> Pool<T> get(final Class<T> type) {
        Pool<T> pool = (Pool<T>) typePools.get(type);
        if (pool == null) {
            pool = new Pool<T>() {
                protected T newObject() {
                    try {
                        java.lang.reflect.Constructor<T> c = type.getDeclaredConstructor();
                        c.setAccessible(true);
                        return c.newInstance();
                    } catch (ReflectiveOperationException e) {
                        throw new GdxRuntimeException("Unable to create new instance: " + type.getName(), e);
                    }
                }
            };
            typePools.put(type, pool);
        }
        return pool;
    }

    public static <T> T obtain(Class<T> type) {
        return get(type).obtain();
    }

    @SuppressWarnings("unchecked")
    public static void free(Object object) {
        if (object == null) throw new IllegalArgumentException("object cannot be null.");
        Pool<Object> pool;
        synchronized (Pools.class) {
            pool = (Pool<Object>) typePools.get(object.getClass());
        }
        if (pool == null) return;
        pool.free(object);
    }

    public static void freeAll(Array<?> objects) {
        for (Object o : objects) if (o != null) free(o);
    }
}
