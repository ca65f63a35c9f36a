package paywall

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Holds the shared content of the intro item, which captures nothing.
 */
object SectionLambdaHolder {
    /**
     * Created once, so every composition passes the same lambda instance to item().
     */
    val sectionContent: @Composable LazyItemScope.() -> Unit = {
        PaywallIntroItem().invoke(this)
    }
}
