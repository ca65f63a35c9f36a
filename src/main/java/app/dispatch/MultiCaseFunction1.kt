/*
 * Picks a one-argument action by caseIndex; indices 0 and 1 always throw
 * UnsupportedOperationException.
 */
package app.dispatch

import androidx.compose.ui.text.intl.Locale as LocaleWrapper
import java.util.Locale

// Runs one of several one-argument actions, chosen by caseIndex.
class MultiCaseFunction1(val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * Any other index, negatives included, casts arg to String and wraps it in a Compose Locale.
     */
    override fun invoke(arg: Any?): Any? = when (caseIndex) {
        0 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
        1 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
        else -> LocaleWrapper(arg as String)
    }
}
