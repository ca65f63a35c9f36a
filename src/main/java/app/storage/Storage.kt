package app.storage

import java.util.Locale

/** A file size for display: bytes below 1 KB as "B", then "KB", "MB" and "GB" with one decimal. */
fun calculateStorage(sizeBytes: Long): String {
    val units = arrayOf("B", "KB", "MB", "GB")
    var size = sizeBytes.toDouble()
    var unit = 0
    while (size >= 1024 && unit < units.lastIndex) {
        size /= 1024
        unit++
    }
    return if (unit == 0) "$sizeBytes B" else String.format(Locale.US, "%.1f %s", size, units[unit])
}
