package creationextras

/** A [CreationExtras] implementation that safe its values in a mutable map. */
class MutableCreationExtras(
  initialExtras: CreationExtras = CreationExtras.Empty,
) : CreationExtras() {
  /**
   * Copies the entries of initialExtras into this map, so later set calls leave initialExtras
   * unchanged.
   */
  init {
    extras.putAll(initialExtras.extras)
  }

  @Suppress("UNCHECKED_CAST")
  fun <T> get(key: Key<T>): T? = extras[key] as T?

  operator fun <T> set(
    key: Key<T>,
    t: T,
  ) {
    extras[key] = t
  }
}
