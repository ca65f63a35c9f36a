/*
 * When mode is 0, picks the app language that matches the device locale. Modes 1 and 2 return
 * Unit, and any other mode logs a recompose message and returns Unit.
 */
package app.language.selection

import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.startups.language.LanguageUtils
import java.util.Locale

class LocaleMatchLambda(val mode: Int) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                val defaultInstance: Locale = Locale.getDefault()
                val systemLanguageCode: String = defaultInstance.language
                val displayLanguage: String = defaultInstance.displayLanguage
                val allLanguages = LanguageUtils.languages as Iterable<LanguageUtils.Language>
                // Match by language code first, then by display name
                var matchedLanguage: LanguageUtils.Language? =
                    allLanguages.firstOrNull { it.code.equals(systemLanguageCode, ignoreCase = true) }
                // Example: a default locale of fr_FR gives the code "fr". Only if no Language has
                // that code, ignoring case, is the display name returned by the locale compared
                // instead.
                if (matchedLanguage == null) {
                    matchedLanguage =
                        allLanguages.firstOrNull { it.displayName.equals(displayLanguage, ignoreCase = true) }
                }
                val matchedCode: String? = matchedLanguage?.code
                DebugLog.write(
                    "LANGUAGE_LOG",
                    "System Locale: ${systemLanguageCode}, Display: ${displayLanguage} | Matched: ${matchedCode}"
                )
                // With no match either way, English is used; if no entry has the code exactly
                // "en", the result is null.
                return matchedLanguage ?: allLanguages.firstOrNull { it.code == "en" }
            }

            1 -> {
                return Unit
            }

            2 -> {
                return Unit
            }

            else -> {
                DebugLog.write(
                    "AUTOCUT_RECOMPOSE",
                    "AutoCutsActivity content recomposed"
                )
                return Unit
            }
        }
    }
}
