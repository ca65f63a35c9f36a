package androidx.room

import kotlin.coroutines.CoroutineContext

/**
 * Marker element that is its own key. With it in the [CoroutineContext], [withTransaction]
 * runs its block directly.
 */
object RoomContextElement : CoroutineContext.Element, CoroutineContext.Key<RoomContextElement> {
    /**
     * Returning itself as the key lets coroutineContext[RoomContextElement] find this object.
     */
    override val key: CoroutineContext.Key<*>
        get() = this
}
