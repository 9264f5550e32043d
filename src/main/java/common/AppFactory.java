/*
 * Acts as a process-wide registry. init stores the application context, and create builds each
 * class once and then returns that same instance.
 */
package common;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out one shared instance per class, made with its no-argument constructor, and keeps the
 * app context that the Application hands in.
 */
public class AppFactory {
    public static final AppFactory INSTANCE = new AppFactory();
    public static Context context;
    public final Map<Class<?>, Object> instances = new HashMap<>();

    public static AppFactory getInstance() {
        return INSTANCE;
    }

    public static Context getContext() {
        return context;
    }

    public static void init(Context appContext) {
        // The application context is kept rather than the one passed in, so no activity is held.
        // Until init runs, getContext returns null.
        context = appContext.getApplicationContext();
    }

    /**
     * Synchronized so two threads can't both build the same class. A class without a usable
     * no-argument constructor raises IllegalStateException.
     */
    public synchronized <T> T create(Class<T> cls) {
        Object instance = instances.get(cls);
        if (instance == null) {
            try {
                instance = cls.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Can't create " + cls.getName(), e);
            }
            instances.put(cls, instance);
        }
        return cls.cast(instance);
    }
}
