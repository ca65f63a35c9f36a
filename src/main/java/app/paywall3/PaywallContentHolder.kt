package app.paywall3

import androidx.compose.runtime.internal.ComposableLambda
import app.paywall.ui.ItemsSingletons

/**
 * One shared instance, reused by every LazyPaywallItems call: the paywall's icon feature rows,
 * the same item that the weekly paywall's list shows after its heading texts.
 */
object PaywallContentHolder {
    @JvmField
    val spacerContent: ComposableLambda = ItemsSingletons
}
