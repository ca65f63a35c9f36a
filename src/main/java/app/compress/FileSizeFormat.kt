/*
 * Formats a byte count as megabytes with one decimal place.
 */
package app.compress

import java.util.Locale

/**
 * Divides by 1024², so 1572864 bytes gives "1.5 MB"; Locale.US keeps the decimal separator a dot.
 */
fun formatMegabytes(bytes: Long): String =
    String.format(Locale.US, "%.1f MB", bytes / (1024f * 1024f))
