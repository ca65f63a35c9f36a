/*
 * Feed entries are either a template wrapper or an ad position.
 */
package app.dashboard.feed

import app.remote.templates.MiniTemplate

sealed class DashboardItem {
    data class TemplateItem(val miniTemplate: MiniTemplate) : DashboardItem()
    data class AdItem(val position: Int) : DashboardItem()
}
