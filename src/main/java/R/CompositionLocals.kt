/*
 * Holds two static composition locals: one built from DefaultValueFactory(0) and one from
 * LocalFactory.
 */
package R

import androidx.compose.runtime.staticCompositionLocalOf
import app.permission.ui.DefaultValueFactory

object CompositionLocals {
    val DefaultCompositionLocal = staticCompositionLocalOf(DefaultValueFactory(0))

    val FallbackCompositionLocal = staticCompositionLocalOf(LocalFactory)
}
