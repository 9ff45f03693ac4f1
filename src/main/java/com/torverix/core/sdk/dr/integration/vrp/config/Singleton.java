/*
 * Caches one instance per class for the whole JVM, so every caller asking for DrConfig or
 * MultiThreadConfig shares the same object.
 */
package com.torverix.core.sdk.dr.integration.vrp.config;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one instance per class, made on first request through the class's no-argument
 * constructor.
 */
public final class Singleton {

    private static final Map<Class<?>, Object> INSTANCES = new HashMap<>();

    private Singleton() {
    }

    /**
     * Synchronized rather than a concurrent map, since a constructor may itself ask for another
     * instance, as MultiThreadConfig asks for DrConfig.
     */
    @SuppressWarnings({"unchecked", "deprecation"})
    public static synchronized <T> T getInstance(Class<T> clazz) throws InstantiationException, IllegalAccessException {
        // The intrinsic lock is reentrant, so a nested call from a constructor on this thread goes
        // through. The instance is cached only after its constructor returns, so one that throws
        // leaves nothing stored.
        T instance = (T) INSTANCES.get(clazz);
        if (instance == null) {
            instance = clazz.newInstance();
            INSTANCES.put(clazz, instance);
        }
        return instance;
    }
}
