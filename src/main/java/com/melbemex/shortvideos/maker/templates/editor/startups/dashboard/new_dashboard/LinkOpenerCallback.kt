package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard

import android.content.Context
import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui.navigateTo
import kotlin.Unit
import kotlin.jvm.functions.Function1

/**
 * Adapts context into the String-to-Unit callback that the top bar receives.
 */
class LinkOpenerCallback(val context: Context) : Function1<String, Unit> {
    /**
     * Navigation goes through the dashboard's navigateTo with the stored context.
     */
    override fun invoke(link: String) {
        navigateTo(context, link)
    }
}
