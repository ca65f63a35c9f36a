/*
 * Marks a `ScopedProvider` as a delegate that `DoubleCheckProvider.wrap` accepts.
 */
package di.providers;

public interface DelegateProvider<T> extends ScopedProvider<T> {}
