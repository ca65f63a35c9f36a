package di.providers;

/**
 * A {@link ScopedProvider} that memoizes the result of a {@link DelegateProvider} using
 * double-check memoization.
 */
public final class DoubleCheckProvider<T> implements ScopedProvider<T> {
  /**
   * A sentinel distinct from every possible result. A delegate returning null is cached as null
   * and is not called again.
   */
  public static final Object UNINITIALIZED = new Object();

  public volatile DelegateProvider<T> delegate;
  public volatile Object instance;

  @SuppressWarnings("unchecked")
  @Override
  public T get() {
    // Reading the volatile field once into a local keeps the fast path to a single volatile read
    // once the value is set.
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          result = delegate.get();
          // A recursive call through the delegate may already have stored a value.
          Object current = instance;
          if (current != UNINITIALIZED && current != result) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                + current + " & " + result + ". This is likely due to a circular dependency.");
          }
          // The value is published before the delegate is cleared, so a reader that sees the
          // cleared delegate also finds the value set.
          instance = result;
          /*
           * Null out the reference to the provider. We are never going to need it again, so we
           * can make it eligible for GC.
           */
          delegate = null;
        }
      }
    }
    return (T) result;
  }

  /**
   * Returns a {@link ScopedProvider} that caches the value from the given delegate provider.
   */
  @SuppressWarnings("unchecked")
  public static <P extends DelegateProvider<T>, T> ScopedProvider<T> wrap(P delegate) {
    if ((Object) delegate instanceof DoubleCheckProvider) {
      return (ScopedProvider<T>) delegate;
    }
    DoubleCheckProvider<T> result = new DoubleCheckProvider<T>();
    // The instance field must start at the sentinel. An instance built through the public
    // constructor has null here, so get returns null and never calls the delegate.
    result.instance = UNINITIALIZED;
    result.delegate = delegate;
    return result;
  }
}
