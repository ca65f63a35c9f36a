package app.util

import android.graphics.Typeface
import androidx.core.provider.FontsContractCompat

/**
 * Font provider callback of UiUtils.fetchGoogleTypeface: a fetched typeface is cached under
 * [cacheKey] and handed on; a failed request hands on the default typeface, so the waiting
 * caller always resumes.
 */
class FontCallback(
    private val fontName: String,
    private val cacheKey: String,
    private val onTypeface: (Typeface) -> Unit,
) : FontsContractCompat.FontRequestCallback() {

    override fun onTypefaceRetrieved(typeface: Typeface) {
        UiUtils.typefaceCache[cacheKey] = typeface
        onTypeface(typeface)
    }

    override fun onTypefaceRequestFailed(reason: Int) {
        DebugLog.write("GoogleFontExp_LOG", "$fontName: request failed ($reason)")
        onTypeface(Typeface.DEFAULT)
    }
}
