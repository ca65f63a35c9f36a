/*
 * Wraps a composable spacer as an untyped three-argument function whose invoke casts the composer
 * and flags, then runs the spacer or skips its group.
 */
package app.dashboard.projects

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp
import app.compose.lambdas.VerticalSpacer
import app.dashboard.compose.DashboardLauncher

class ContextContent(private val context: Context) : Function3<Any, Any, Any, Any?> {
    override fun invoke(scope: Any, composer: Any, changed: Any): Any {
        val d = composer as Composer
        val flags = changed as Int
        // Skips recomposition when nothing has changed
        if ((flags and 0x11) != 16 || !d.skipping) {
            // Casts the stored lambda to its compiled (Composer, Int) form and calls it with
            // changed flags 0.
            @Suppress("UNCHECKED_CAST")
            (spacer as (Composer, Int) -> Unit)(d, 0)
        } else {
            d.skipToGroupEnd()
        }

        return Unit
    }

    /**
     * The spacer height is the gift banner height for the held context, in dp.
     */
    private val spacer: @Composable () -> Unit = {
        VerticalSpacer(DashboardLauncher.getGiftBannerHeight(context, currentComposer, 1).dp)
    }
}
