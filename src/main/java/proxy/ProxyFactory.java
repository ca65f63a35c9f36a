/*
 * Builds dynamic proxies for an interface and routes their calls to an Animation delegate by
 * reflection. newProxy creates the proxy with this class's loader. ProxyInvocationHandler looks up
 * each called method again by name in Animation's class loader and invokes it on the delegate.
 */
package proxy;

import animation.Animation;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class ProxyFactory {

    public static final class ProxyInvocationHandler
        implements InvocationHandler {

        public final Animation delegate;

        public ProxyInvocationHandler(final Animation delegate) {
            this.delegate = delegate;
        }

        @Override
        public final Object invoke(final Object proxyInstance, final Method method,
                                     final Object[] args) throws Throwable {
            // look the method up again in the delegate's class loader and call it there
            final Animation scope = this.delegate;
            // The declaring class is resolved by name through this loader, then the method is
            // matched by name and parameter types. The delegate must be an instance of the class
            // found there, or invoke fails.
            final ClassLoader loader = Animation.class.getClassLoader();

            try {
                return Class.forName(method.getDeclaringClass().getName(), true, loader)
                    .getDeclaredMethod(method.getName(), method.getParameterTypes())
                    .invoke(scope, args);
            } catch (InvocationTargetException cause) { // rethrow the delegate's own exception
                // The delegate's own exception is unwrapped, so proxy callers see what the
                // delegate threw.
                throw cause.getTargetException();
            } catch (final ReflectiveOperationException cause) {
                // Any other reflective failure, such as a missing class or method, is wrapped in a
                // RuntimeException that names the method.
                throw new RuntimeException("Reflection failed for method " + method, cause);
            }
        }
    }

    public static <T> T newProxy(final Class<T> type,
                          final InvocationHandler invoker) {
        // A null handler returns a null proxy rather than throwing.
        if (invoker == null) return null;

        return type.cast(Proxy.newProxyInstance(
                ProxyFactory.class.getClassLoader(),
                new Class[] { type }, invoker));
    }
}
