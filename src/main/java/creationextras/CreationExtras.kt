package creationextras

/**
 * A type-safe map to store extra information for a class that can be used during creation. See
 * [Empty] and [MutableCreationExtras].
 */
abstract class CreationExtras internal constructor() {
  /**
   * Shared by every subclass. Equality, hashing and toString all read only this map.
   */
  internal val extras = mutableMapOf<Key<*>, Any?>()

  /**
   * Key for the elements of [CreationExtras] which are part of the API and can be used.
   *
   * Keys should always use the same object to identify elements in extras, e.g. to store [Image]
   * keys create a [Key<Image>] instance like `companion object { val RequestKey =
   * CreationExtras.Key<Request>() }`
   */
  interface Key<T>

  /**
   * A [CreationExtras] implementation with an empty initial state. Use this if you don't want to
   * provide any extras.
   */
  object Empty : CreationExtras()

  /**
   * Subclass is ignored, so an Empty and a MutableCreationExtras with no entries compare equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other is CreationExtras && extras == other.extras) {
      return true
    }
    return false
  }

  override fun hashCode(): Int {
    return extras.hashCode()
  }

  override fun toString(): String {
    return "CreationExtras(extras=$extras)"
  }
}
