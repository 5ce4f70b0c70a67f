/*
 * Takes over JUnit's calls to test methods and @BeforeAll methods. Each call is skipped and
 * replaced by a reflective call to the same-named method on the class as loaded by
 * Mixins.gameLoader(true). Static fields therefore live in that loaded copy of the class.
 */
package com.galsato.weaponmaster;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.extension.ExtensionContext;
import org.junit.jupiter.api.extension.InvocationInterceptor;
import org.junit.jupiter.api.extension.ReflectiveInvocationContext;

import standin.Mixins;

/**
 * Runs the test class's methods inside the game class loader that applies the mods' mixins, as the
 * stand-in launcher's main does for the game.
 */
public class InGame implements InvocationInterceptor {
    /**
     * Keyed by the loaded class, so every test method of one class shares a single instance and
     * its fields, unlike JUnit's usual fresh instance per test.
     */
    private static final Map<Class<?>, Object> INSTANCES = new HashMap<>();

    @Override
    public void interceptBeforeAllMethod(Invocation<Void> invocation, ReflectiveInvocationContext<Method> context, ExtensionContext extension) throws Throwable {
        runInside(invocation, context.getExecutable());
    }

    @Override
    public void interceptTestMethod(Invocation<Void> invocation, ReflectiveInvocationContext<Method> context, ExtensionContext extension) throws Throwable {
        runInside(invocation, context.getExecutable());
    }

    private static void runInside(Invocation<Void> invocation, Method method) throws Throwable {
        // Skipping stops JUnit from also running the method on its own copy of the class.
        invocation.skip();
        ClassLoader game = Mixins.gameLoader(true);
        Thread.currentThread().setContextClassLoader(game);
        Class<?> inside = Class.forName(method.getDeclaringClass().getName(), true, game);
        // The lookup passes no parameter types, so only methods without parameters can run.
        Method target = inside.getDeclaredMethod(method.getName());
        target.setAccessible(true);
        Object instance = null;
        if (!Modifier.isStatic(target.getModifiers())) {
            instance = INSTANCES.get(inside);
            if (instance == null) {
                var constructor = inside.getDeclaredConstructor();
                constructor.setAccessible(true);
                instance = constructor.newInstance();
                INSTANCES.put(inside, instance);
            }
        }
        try {
            target.invoke(instance);
        } catch (InvocationTargetException e) {
            // Unwraps the reflection wrapper so that a failed assertion reaches JUnit as itself.
            throw e.getCause();
        }
    }
}
