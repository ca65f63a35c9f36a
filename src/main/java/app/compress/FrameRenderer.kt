package app.compress

/**
 * The lock and new-frame flag of a surface texture's frames (used by FrameAvailableListener, which
 * sets the flag under the lock and wakes the threads waiting on it).
 */
class FrameRenderer {
    @JvmField
    val lock = Any()

    @JvmField
    var frameAvailable = false
}
