package app.text

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Names a saved file by its time: prefix, yyyyMMdd_HHmmss, suffix ("Image_20250101_120000.png"). */
object FileNameFormatter {
    fun format(timeMillis: Long, prefix: String, suffix: String): String =
        prefix + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date(timeMillis)) + suffix
}
