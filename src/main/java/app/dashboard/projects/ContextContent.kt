package app.dashboard.projects

import android.content.Context
import app.compose.lambdas.VerticalSpacer
import app.dashboard.compose.DashboardLauncher

class ContextContent(private val context: Context) : Function3<Any, Any, Any, Any?> {
    override fun invoke(scope: Any, composer: Any, changed: Any): Any {
        // These casts throw unless the caller passes a composer and an Int flag set.
        val d = composer as androidx.compose.runtime.m_2
        val flags = changed as Int
        // Skips recomposition when nothing has changed
        if (d.A(flags and 1, (flags and 0x11) != 16)) {
            // The spacer height comes from the gift banner height, leaving room for that banner.
            VerticalSpacer(DashboardLauncher.getGiftBannerHeight(context, d, 1), d, 0)
        } else {
            d.k()
        }

        return Unit
    }
}
