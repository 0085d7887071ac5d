/*
 * Creates and caches one implementation object per API class, found by appending "Impl" to the
 * API's class name and loaded through the API's own class loader. getInstance reads the concurrent
 * map first and takes the lock only on a miss. It rechecks inside the lock so that two racing
 * threads cannot both create and store an instance.
 */
package com.renrafen.lib.protocol.impl;

import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Finds the implementation of a library API class: {@code com.x.Api} is implemented by
 * {@code com.x.ApiImpl} (its private no-argument constructor is used). One instance per API.
 */
public final class ImplUtil {

    private static final Map<Class<?>, Object> INSTANCES = new ConcurrentHashMap<>();

    private ImplUtil() {
    }

    public static <T> T getInstance(Class<T> api) {
        Object instance = INSTANCES.get(api);
        if (instance == null) {
            synchronized (INSTANCES) {
                instance = INSTANCES.get(api);
                if (instance == null) {
                    instance = create(api);
                    INSTANCES.put(api, instance);
                }
            }
        }
        return api.cast(instance);
    }

    private static Object create(Class<?> api) {
        try {
            Class<?> impl = Class.forName(api.getName() + "Impl", true, api.getClassLoader());
            // asSubclass throws an uncaught ClassCastException when the Impl class is not a
            // subtype of the API.
            Constructor<?> constructor = impl.asSubclass(api).getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No implementation of " + api.getName(), e);
        }
    }
}
