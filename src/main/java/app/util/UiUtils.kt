/*
 * Groups UI helpers: coroutine waits tied to the Choreographer frame, Google Fonts loading, string
 * resource and toast shortcuts, asset URL building, and decimal rounding. Fonts are loaded as
 * platform Typefaces through FontsContractCompat, keyed in typefaceCache by name, weight and
 * italic flag. They are also built as Compose FontFamily values that fall back to
 * TextStyles.RegularFont on any Exception. String and toast helpers resolve through the
 * application context from AppClass.StartupHelper. Rounding formats with a fixed English locale
 * and parses the text back.
 */
package app.util

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import android.widget.Toast
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.googlefonts.Font
import androidx.compose.ui.text.googlefonts.GoogleFont
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat
import app.ui.theme.TextStyles
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.startups.AppClass
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

object UiUtils {
    /**
     * Shared provider for every Compose GoogleFont built in this object; the certificate array is
     * used to verify the font provider.
     */
    val googleFontLoader = GoogleFont.Provider(
        "com.google.android.gms.fonts",
        "com.google.android.gms",
        R.array.com_google_android_gms_fonts_certs
    )
    /**
     * ConcurrentHashMap lets the cache be read and written from several threads without extra
     * locking.
     */
    val typefaceCache = ConcurrentHashMap<String, Typeface>()

    /**
     * One named thread runs all requestFont calls one after another, off the caller's thread.
     */
    val fontExecutor = Executors.newSingleThreadExecutor { Thread(it, "google-fonts") }


    /**
     * Choreographer.getInstance is per thread and throws on a thread without a Looper, so this
     * must be called from a Looper thread such as main.
     */
    suspend fun awaitFrame(): Unit = suspendCancellableCoroutine { continuation ->
        val choreographer = Choreographer.getInstance()
        val callback = FrameContinuationCallback(continuation)
        choreographer.postFrameCallback(callback)
        // Removing the frame callback on cancellation keeps it from running after the coroutine
        // has been cancelled.
        continuation.invokeOnCancellation {
            choreographer.removeFrameCallback(callback)
        }
    }

    /**
     * A cache hit goes to the TypefaceResumer at once. A miss builds a provider query such as
     * name=Roboto&weight=700&italic=1. Only fontStyle 1 counts as italic; any other value is
     * treated as upright.
     */
    suspend fun fetchGoogleTypeface(
        context: Context,
        fontName: String,
        fontWeight: FontWeight,
        fontStyle: Int
    ): Typeface? {
        return suspendCancellableCoroutine { continuation ->
            val callback = TypefaceResumer(continuation)
            // Example: "Roboto", weight 700, italic gives "Roboto-700-true".
            val cacheKey = "$fontName-${fontWeight.weight}-${fontStyle == 1}"
            val cachedTypeface = typefaceCache[cacheKey]
            if (cachedTypeface != null) {
                callback(cachedTypeface)
            } else {
                val query = "name=$fontName" + "&weight=${fontWeight.weight}" + "&italic=${if (fontStyle == 1) 1 else 0}"
                val fontRequest = FontRequest(
                    "com.google.android.gms.fonts",
                    "com.google.android.gms",
                    query,
                    R.array.com_google_android_gms_fonts_certs
                )
                val mainExecutor = context.getMainExecutor()
                val loadFlags = if (fontStyle == 1) 2 else 0
                val fontCallback = FontCallback(fontName, cacheKey, callback)
                // The request runs on the font thread; the callback runs on the main thread.
                fontExecutor.execute {
                    // With isBlockingFetch set to true, requestFont blocks its thread for up to
                    // the 10_000 ms timeout. That is why it is never called on the suspending
                    // caller's thread.
                    FontsContractCompat.requestFont(
                        context.getApplicationContext(), fontRequest, loadFlags, true, 10_000,
                        Handler(Looper.getMainLooper()), fontCallback
                    )
                }
            }
        }
    }

    /**
     * An empty name fails the require. Like any other Exception thrown while building the family,
     * it is logged and replaced by TextStyles.RegularFont.
     */
    fun getGoogleFont(name: String): FontFamily {
        val fallback = TextStyles.RegularFont
        return try {
            require(name.isNotEmpty()) { "name cannot be empty" }
            FontFamily(
                Font(GoogleFont(name, true), googleFontLoader, FontWeight.Normal, FontStyle.Normal)
            )
        } catch (e: Exception) {
            DebugLog.write("GoogleFontExp_LOG", e.message.toString())
            fallback
        }
    }

    /**
     * A null name returns the fallback without logging. fontStyle goes straight into FontStyle,
     * where 0 is normal and 1 is italic.
     */
    fun getGoogleFontWithWeight(name: String?, fontWeight: FontWeight, fontStyle: Int): FontFamily {
        val fallback = TextStyles.RegularFont
        if (name == null) {
            return fallback
        }
        return try {
            require(name.isNotEmpty()) { "name cannot be empty" }
            FontFamily(
                Font(GoogleFont(name, true), googleFontLoader, fontWeight, FontStyle(fontStyle))
            )
        } catch (e: Exception) {
            DebugLog.write("GoogleFontExp_LOG", e.message.toString())
            fallback
        }
    }

    /**
     * The family name is fixed to Inter in normal style; only the weight varies between calls.
     */
    fun getInterFont(fontWeight: FontWeight): FontFamily {
        val fallback = TextStyles.RegularFont
        return try {
            FontFamily(
                Font(GoogleFont("Inter", true), googleFontLoader, fontWeight, FontStyle.Normal)
            )
        } catch (e: Exception) {
            DebugLog.write("GoogleFontExp_LOG", e.message.toString())
            fallback
        }
    }

    /**
     * Uses the application context, so it needs no Context argument and can be called from Java as
     * a static method.
     */
    @JvmStatic
    fun getStringRes(id: Int): String {
        return AppClass.StartupHelper.getAppContext().getResources().getString(id)
    }

    /**
     * getString, capitalizeFirst and awaitMainThreadIdle only forward to getFormattedString,
     * capitalize and awaitMainIdle.
     */
    fun getString(resId: Int, vararg args: Any?): String = getFormattedString(resId, *args)

    fun capitalizeFirst(str: String): String = capitalize(str)

    suspend fun awaitMainThreadIdle() = awaitMainIdle()

    @JvmStatic
    fun getFormattedString(resId: Int, vararg args: Any?): String {
        // The args must match the resource's format specifiers, or the formatter throws an
        // exception.
        return AppClass.StartupHelper.getAppContext().getResources().getString(resId, *args)
    }

    @JvmStatic
    fun showToast(context: Context, message: String, show: Boolean) {
        // When show is false nothing is displayed.
        if (show) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    @JvmStatic
    fun showMessage(context: Context, message: String, show: Boolean) = showToast(context, message, show)

    @JvmStatic
    fun showToastById(context: Context, message: Int) {
        Toast.makeText(context, getStringRes(message), Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun runDelayed(delayMillis: Long, action: () -> Unit) {
        // The action runs on the main thread after delayMillis, whatever thread calls this. No
        // Handler or Runnable is kept, so the caller cannot cancel it.
        Handler(Looper.getMainLooper()).postDelayed(Runnable { action() }, delayMillis)
    }

    fun resolveAssetUrl(path: String?): String {
        val trimmed = path?.trim().orEmpty()

        // Blank input and the literal text "null" in any case both give an empty string.
        if (trimmed.isEmpty() || trimmed.equals("null", ignoreCase = true)) {
            return ""
        }

        // Asset URIs pass through unchanged. Anything else is prefixed with
        // AppSettings.stateAlias.value. Example: " img/a.png " becomes that value followed by
        // "img/a.png".
        return if (trimmed.startsWith("file:///android_asset/")) {
            trimmed
        } else {
            AppSettings.stateAlias.value + trimmed
        }
    }


    var initialized: Boolean = false
    var lastSelectedFont: String? = null
    var isShowOnboarding3Day: Boolean = false

    @JvmStatic
    fun capitalize(str: String): String {
        // The whole string is lowercased before the first char is title-cased, so "hELLO wORLD"
        // becomes "Hello world". A first char that is not lowercase, such as a digit, is kept as
        // is.
        var result = str.lowercase()
        if (result.isNotEmpty()) {
            val first = result[0]
            result = if (first.isLowerCase()) {
                first.titlecase() + result.substring(1)
            } else {
                first.toString() + result.substring(1)
            }
        }
        return result
    }

    fun roundToOneDecimal(value: Double): Double {
        val formatted = String.format(Locale.ENGLISH, "%.1f", value)
        return formatted.toDouble()
    }

    fun roundFloatToOneDecimal(floatValue: Float): Float {
        // Same format-and-parse approach for Float. Example: 3.14159f becomes "3.1" and returns
        // 3.1f.
        return String.format(Locale.ENGLISH, "%.1f", floatValue).toFloat()
    }

    @JvmStatic
    fun roundToTwoDecimalsAsFloat(value: Double): Float {
        // Takes a Double but returns a Float. Example: 0.126 becomes "0.13" and then the nearest
        // Float to 0.13.
        val formatted = String.format(Locale.ENGLISH, "%.2f", value)
        return formatted.toFloat()
    }

    fun roundFloatToThreeDecimals(value: Float): Float {
        // Example: 1.23456f formats as "1.235" before it is parsed back to a Float.
        val formatted = String.format(Locale.ENGLISH, "%.3f", value)
        return formatted.toFloat()
    }

    @JvmStatic
    fun roundToThreeDecimals(value: Double): Double {
        // Example: 1.23456 formats as "1.235" and returns 1.235.
        val formatted = String.format(Locale.ENGLISH, "%.3f", value)
        return formatted.toDouble()
    }
}
