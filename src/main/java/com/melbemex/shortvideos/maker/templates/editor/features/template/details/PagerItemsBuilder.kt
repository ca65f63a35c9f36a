package com.melbemex.shortvideos.maker.templates.editor.features.template.details

import androidx.compose.runtime.snapshots.SnapshotStateMap
import models.Template
import nativeads.NativeAdStore
import pageritems.PagerItem

/**
 * Builds the pager list: every template in order, followed by an ad page after
 * each [adInterval]-th template when that slot is marked visible in [adVisibility]
 * or a native ad is already available for it.
 */
class PagerItemsBuilder(
    private val items         : List<Template>,
    private val adInterval    : Int,
    private val adVisibility  : SnapshotStateMap<Int, Boolean>
) : () -> List<PagerItem> {

    override fun invoke(): List<PagerItem> {
        return buildList {
            var templateCount = 0

            items.forEachIndexed { index, tpl ->
                add(PagerItem.TemplatePage(tpl))
                templateCount++

                val shouldShowAd = (templateCount % adInterval == 0) &&
                        (adVisibility[index] == true || NativeAdStore.adAt(index) != null)

                if (shouldShowAd) {
                    // The ad page keeps the index of the template it follows
                    add(PagerItem.AdPage(index))
                }
            }
        }
    }
}
