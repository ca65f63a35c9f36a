// Stand-in for androidx.compose.ui:ui-text-google-fonts, which no registry here serves: the
// members app.util.UiUtils calls. A font is fetched by name from the downloadable-fonts provider
// through androidx.core's FontsContractCompat; where no provider is installed the load fails and
// Compose falls back to the family's next font.
package androidx.compose.ui.text.googlefonts

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.text.font.AndroidFont
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontLoadingStrategy
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** A font family on the Google Fonts provider, by its name, e.g. "Roboto". */
class GoogleFont(val name: String, val bestEffort: Boolean = true) {

    /** The downloadable-fonts provider and the certificates (an array resource) that sign it. */
    class Provider(
        val providerAuthority: String,
        val providerPackage: String,
        val certificates: Int,
    )
}

fun Font(
    googleFont: GoogleFont,
    fontProvider: GoogleFont.Provider,
    weight: FontWeight = FontWeight.W400,
    style: FontStyle = FontStyle.Normal,
): Font = GoogleFontImpl(googleFont, fontProvider, weight, style)

private class GoogleFontImpl(
    val googleFont: GoogleFont,
    val fontProvider: GoogleFont.Provider,
    override val weight: FontWeight,
    override val style: FontStyle,
) : AndroidFont(FontLoadingStrategy.Async, GoogleFontTypefaceLoader, FontVariation.Settings()) {

    fun request(): FontRequest {
        val query = "name=${googleFont.name}&weight=${weight.weight}" +
            "&italic=${if (style == FontStyle.Italic) 1 else 0}&besteffort=${googleFont.bestEffort}"
        return FontRequest(fontProvider.providerAuthority, fontProvider.providerPackage, query, fontProvider.certificates)
    }

    override fun toString() = "Font(GoogleFont(\"${googleFont.name}\"), weight=$weight, style=$style)"
}

private object GoogleFontTypefaceLoader : AndroidFont.TypefaceLoader {
    override fun loadBlocking(context: Context, font: AndroidFont): Typeface? =
        error("GoogleFont only loads asynchronously")

    override suspend fun awaitLoad(context: Context, font: AndroidFont): Typeface? {
        val request = (font as GoogleFontImpl).request()
        return suspendCancellableCoroutine { continuation ->
            val callback = object : FontsContractCompat.FontRequestCallback() {
                override fun onTypefaceRetrieved(typeface: Typeface) {
                    if (continuation.isActive) continuation.resume(typeface)
                }

                override fun onTypefaceRequestFailed(reason: Int) {
                    if (continuation.isActive) {
                        continuation.resumeWith(Result.failure(IllegalStateException("font request failed: $reason")))
                    }
                }
            }
            FontsContractCompat.requestFont(context, request, callback, Handler(Looper.getMainLooper()))
        }
    }
}
