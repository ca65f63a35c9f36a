/*
 * Builds contexts whose resources use a chosen locale. Both functions set the JVM default locale,
 * copy the current configuration with that locale and add a right-to-left layout direction when
 * LanguageUtils marks the language RTL. Each then creates a configuration context from that
 * configuration.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.language

import android.content.Context
import android.content.res.Configuration
import app.language.selection.ResourcesContextWrapper
import java.util.Locale

fun wrapWithSavedLanguage(context: Context): ResourcesContextWrapper {
    // Falls back to the default language's code, then to "en", when no code is saved.
    val code = LanguageUtils.getSavedLanguageCode(context)
        ?: LanguageUtils.getDefaultLanguage()?.code
        ?: "en"

    val locale = Locale(code)
    // Locale.setDefault changes the default for the whole process, not just for this context.
    Locale.setDefault(locale)

    val config = Configuration(context.resources.configuration)
    config.setLocale(locale)

    // Apply right-to-left layout for RTL languages
    val language = LanguageUtils.findLanguageByCode(code)
    if (language?.isRTL == true) {
        config.setLayoutDirection(locale)
    }

    return ResourcesContextWrapper(context, context.createConfigurationContext(config))
}

fun Context.createLocaleContext(code: String): Context {
    val locale = Locale(code)
    Locale.setDefault(locale)

    val config = Configuration(resources.configuration)
    config.setLocale(locale)

    // Apply right-to-left layout for RTL languages
    val language = LanguageUtils.findLanguageByCode(code)
    if (language?.isRTL == true) {
        config.setLayoutDirection(locale)
    }

    return createConfigurationContext(config)
}
