/*
 * Wraps a ClassLoader so that DeferredTask kind 0 can load a class through it.
 */
package app.jalvevio

internal class ClassLoaderHolder(val loader: ClassLoader)
