package adunits

/**
 * Shared ad flags. splashAdRequested is cleared when the splash ad cannot be asked for (offline).
 */
object AdFlags {
    @JvmField
    var splashAdRequested = false

    /** Set while a full-screen ad (the editor export's rewarded ad) is on screen. */
    @JvmField
    var isFullScreenAdActive = false
}
