package app.language.selection

import com.melbemex.shortvideos.maker.templates.editor.startups.language.LanguageUtils

class UnmatchedLanguagesLambda(val mode: Int) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                val filtered = LanguageUtils.languages as Iterable<LanguageUtils.Language>
                val result = ArrayList<Any?>()
                // All languages except the one matching the system locale
                for (element in filtered) {
                    // getDefaultLanguage runs once per element; when it returns null, every
                    // language is kept.
                    if (element.code != LanguageUtils.getDefaultLanguage()?.code) {
                        result.add(element)
                    }
                }
                return result
            }

            else -> {
                // Any mode other than 0 returns Unit.
                return Unit
            }
        }
    }
}
