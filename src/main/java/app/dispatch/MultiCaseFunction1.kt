package app.dispatch

import intl.LocaleWrapper
import java.util.Locale
import yads.hj1
import yads.rz0

// Runs one of several one-argument actions, chosen by caseIndex.
class MultiCaseFunction1(val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * Any caseIndex other than 0 or 1 treats arg as a language tag string.
     */
    override fun invoke(arg: Any?): Any? = when (caseIndex) {
        0 -> hj1.b(arg)
        1 -> rz0.g(arg)
        else -> LocaleWrapper(Locale.forLanguageTag(arg as String))
    }
}
