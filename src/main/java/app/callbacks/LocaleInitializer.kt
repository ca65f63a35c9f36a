package app.callbacks

import app.api.Constants
import app.util.AnrLog
import app.util.UiUtils
import com.melbemex.shortvideos.maker.templates.editor.startups.AppClass

class LocaleInitializer(val appClass: AppClass) {
    fun computeLocale() {
        // Failures are logged, not rethrown, so startup continues; countryCode may already be updated
        // when languageCode fails.
        try {
            // Only the first, highest-priority locale is used.
            val locale = appClass.resources.configuration.locales[0]
            Constants.countryCode = UiUtils.capitalize(locale.displayCountry)
            Constants.languageCode = UiUtils.capitalize(locale.displayLanguage)
            AnrLog.logAnr("Locale COUNTRY/LANGUAGE computed (Background)")
        } catch (e: Exception) {
            AnrLog.logAnr("Locale compute failed: ${e.message}")
        }
    }
}
