package com.melbemex.shortvideos.maker.templates.editor.features.template.details

import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.dashboard.feed.DashboardItem
import app.nativead.NativeAdPreloader
import app.remote.templates.MiniTemplate

/**
 * Builds the pager list: every template in order, followed by an ad page after
 * each [adInterval]-th template when that slot is marked visible in [adVisibility]
 * or a native ad is already available for it.
 */
class PagerItemsBuilder(
    private val items         : List<MiniTemplate>,
    private val adInterval    : Int,
    private val adVisibility  : SnapshotStateMap<Int, Boolean>
) : () -> List<DashboardItem> {

    override fun invoke(): List<DashboardItem> {
        return buildList {
            var templateCount = 0

            items.forEachIndexed { index, tpl ->
                add(DashboardItem.TemplateItem(tpl))
                templateCount++

                val shouldShowAd = (templateCount % adInterval == 0) &&
                        (adVisibility[index] == true || NativeAdPreloader.getCachedAd(index) != null)

                if (shouldShowAd) {
                    // The ad page keeps the index of the template it follows
                    add(DashboardItem.AdItem(index))
                }
            }
        }
    }
}
