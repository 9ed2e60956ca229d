/*
 * Turns an object into an interface proxy whose calls are forwarded, by name and parameter types,
 * to the matching method found again through the object's own class loader. wrapHandler wraps the
 * object, createProxy builds the interface instance, and each call runs resolveMethod.
 * containsFlag separately checks a flag set, and on debug builds it also accepts a ':dev' key.
 */
package app.reflect;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collection;

public class ReflectUtils {

    @Nullable
    public static <T> T createProxy(@NonNull Class<T> clazz, @Nullable InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        // The proxy is defined in ReflectUtils's own class loader, so clazz must be visible from
        // that loader.
        Object proxy = Proxy.newProxyInstance(
                ReflectUtils.class.getClassLoader(),
                new Class[]{clazz},
                handler
        );
        return clazz.cast(proxy);
    }

    public static boolean containsFlag(Collection<String> flags, String key) {
        // && binds before ||, so with flags {"x:dev"} and key "x" the result is true only on eng
        // or userdebug builds.
        return flags.contains(key) || isDebugBuild() && flags.contains(key + ":dev");
    }

    @Nullable
    public static InvocationHandler wrapHandler(@Nullable Object original) {
        if (original == null) {
            return null;
        }
        return new DelegatingHandler(original);
    }

    public static Method resolveMethod(Method method, ClassLoader cl) throws ClassNotFoundException, NoSuchMethodException {
        // Passing true initialises the class. getDeclaredMethod below finds only methods that
        // class declares itself, not inherited ones, and it uses the parameter types of the
        // original method.
        Class<?> ownerClass = Class.forName(
                method.getDeclaringClass().getName(),
                true,
                cl
        );

        Class<?>[] paramTypes = method.getParameterTypes();
        return ownerClass.getDeclaredMethod(method.getName(), paramTypes);
    }

    private static boolean isDebugBuild() {
        return "eng".equals(Build.TYPE) || "userdebug".equals(Build.TYPE);
    }

    private static class DelegatingHandler implements InvocationHandler {

        private final Object target;

        public DelegatingHandler(@NonNull Object target) {
            this.target = target;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            ClassLoader cl = target.getClass().getClassLoader();

            try {
                Method realMethod = ReflectUtils.resolveMethod(method, cl);
                return realMethod.invoke(target, args);

            } catch (InvocationTargetException e) {
                // Unwraps the exception so the proxy's caller sees the target's own exception
                // rather than the reflection wrapper.
                throw e.getTargetException();

            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Reflection failed for method " + method, e);
            }
        }
    }
}
