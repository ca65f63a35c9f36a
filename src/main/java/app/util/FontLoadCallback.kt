/*
 * Finishes a downloadable-font request. On failure onResult gets Typeface.DEFAULT. On success the
 * fetched typeface is logged, cached under cacheKey unless it is the default, and passed to
 * onResult.
 */
package app.util

import android.graphics.Typeface
import androidx.core.provider.FontsContractCompat

class FontLoadCallback(
    private val familyName: String,
    private val cacheKey: String,
    private val onResult: TypefaceResumer
) : FontsContractCompat.FontRequestCallback() {
    override fun onTypefaceRequestFailed(reason: Int) {
        val fallback = Typeface.DEFAULT
        onResult(fallback)
    }

    override fun onTypefaceRetrieved(typeface: Typeface) {
        var weightLabel = "N/A"
        // Typeface.getWeight exists only from API 28. Older devices throw NoSuchMethodError, so
        // the log shows N/A.
        try {
            weightLabel = typeface.weight.toString()
        } catch (e: NoSuchMethodError) {
            // weight stays "N/A"
        } catch (e: Exception) {
            // weight stays "N/A"
        }
        DebugLog.write(
            "TYPEFACE_LOG",
            "font:$familyName -> ${typeface.style} $weightLabel"
        )
        if (typeface != Typeface.DEFAULT) {
            UiUtils.typefaceCache[cacheKey] = typeface
        }
        onResult(typeface)
    }
}
