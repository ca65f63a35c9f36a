/*
 * Adds no members; it narrows `javax.inject.Provider` for the providers here.
 */
package di.providers;

import javax.inject.Provider;

public interface ScopedProvider<T> extends Provider<T> {}
