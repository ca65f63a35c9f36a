/*
 * Empty abstract base whose type parameter must be a subclass of itself.
 */
package app.core.types;

public abstract class SelfBoundBase<T extends SelfBoundBase<T>> {}
