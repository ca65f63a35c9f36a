package di.providers;

/**
 * A {@link DelegateProvider} implementation that returns a single instance.
 */
public final class InstanceProvider<T> implements DelegateProvider<T> {

  public final T instance;

  public InstanceProvider(T instance) {
    this.instance = instance;
  }

  /**
   * Returns an {@link InstanceProvider} whose get returns {@code instance}.
   */
  public static <T> InstanceProvider<T> of(T instance) {
    if (instance == null) {
      throw new NullPointerException("instance cannot be null");
    }
    return new InstanceProvider<T>(instance);
  }

  @Override
  public T get() {
    return instance;
  }
}
