/*
 * Holds the fixed table of supported languages and the helpers for looking them up. The default
 * language and the option list come from external lambdas and are computed lazily on first access.
 * A lookup by code falls back to the default when no table entry matches. getSavedLanguageCode
 * reads the stored choice from the same preferences file and key that LanguageViewModel writes.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.language

import android.content.Context
import com.melbemex.shortvideos.maker.templates.editor.R
import app.language.selection.LocaleMatchLambda
import app.language.selection.UnmatchedLanguagesLambda
import app.util.DebugLog

object LanguageUtils {
    data class Language(
        val code: String,
        val displayName: String,
        val languageTitle: Int,
        val nativeName: String,
        val flagEmoji: String,
        val isRTL: Boolean,
        val drawable: Int
    )

    /**
     * There are eight entries, and isRTL is true only for ur, ar and fa. code is the value stored
     * in preferences and compared, ignoring case, during lookups.
     */
    val languages = listOf(
        Language("en", "English", R.string.lang_english, "English", "\ud83c\uddfa\ud83c\uddf8", false, R.drawable.flag_usa),
        Language("es", "Spanish", R.string.lang_spanish, "Espa\u00f1ol", "\ud83c\uddea\ud83c\uddf8", false, R.drawable.flag_spain),
        Language("pt", "Portuguese", R.string.lang_portuguese, "Portugu\u00eas", "\ud83c\uddf5\ud83c\uddf9", false, R.drawable.flag_portugal),
        Language("hi", "Hindi", R.string.lang_hindi, "\u0939\u093f\u0928\u094d\u0926\u0940", "\ud83c\uddee\ud83c\uddf3", false, R.drawable.flag_in),
        Language("ur", "Urdu", R.string.lang_urdu, "\u0627\u0631\u062f\u0648", "\ud83c\uddf5\ud83c\uddf0", true, R.drawable.flag_pak),
        Language("ar", "Arabic", R.string.lang_arabic, "\u0627\u0644\u0639\u0631\u0628\u064a\u0629", "\ud83c\uddf8\ud83c\udde6", true, R.drawable.flag_ksa),
        Language("vi", "Vietnamese", R.string.lang_vietnamese, "Ti\u1ebfng Vi\u1ec7t", "\ud83c\uddfb\ud83c\uddf3", false, R.drawable.flag_vietnam),
        Language("fa", "Persian", R.string.lang_persian, "\u067e\u0627\u0631\u0633\u06cc", "\ud83c\uddee\ud83c\uddf7", true, R.drawable.flag_iran)
    )

    /**
     * The lambda runs once, on first access, and its result is cached for the life of this object.
     */
    private val defaultLanguage by lazy(LocaleMatchLambda(0)::invoke)

    val languageOptions by lazy(UnmatchedLanguagesLambda(0)::invoke)

    /**
     * Casts the cached value. A null result is handled by callers, which fall back to "en" or to
     * false for the right-to-left flag.
     */
    fun getDefaultLanguage(): Language? = defaultLanguage as Language?

   fun findLanguageByCode(code: String): Language? =
       (languages.find { it.code.equals(code, ignoreCase = true) }) // Find language by code
           ?: getDefaultLanguage()

    /**
     * Returns null when nothing has been saved yet. Callers then try the default language code and
     * finally "en".
     */
    fun getSavedLanguageCode(context: Context): String? {
        val key = context.getSharedPreferences("ReelsMelbemex_preferences", Context.MODE_PRIVATE)
            .getString("app_language_code", null)
        DebugLog.write("LANGUAGE_LOG", "Language getSaved:$key")
        return key
    }
}
