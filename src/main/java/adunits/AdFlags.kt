package adunits

/**
 * Shared ad flags. splashAdRequested is cleared when the splash ad cannot be asked for (offline).
 */
object AdFlags {
    @JvmField
    var splashAdRequested = false
}
