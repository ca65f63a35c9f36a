/*
 * Draws one pager page by looking up the item at the given position in the shared items list. A
 * template item gets a template page and an ad item gets a native ad page. A position past the
 * list end draws nothing. Reading and setting settledFlag makes the page-2 log entry fire only
 * once while that flag stays true.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.template.details

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import app.dashboard.feed.DashboardItem
import app.util.DebugLog
import nativeads.NativeAdPage

class PagerPageContent(
    private val pagerState  : PagerState,
    private val items       : State<List<DashboardItem>>,
    private val settledFlag : MutableState<Boolean>
) {

    @Composable
    operator fun invoke(pagerScope: PagerScope, pos: Int) {
        DebugLog.write("PAGER_LOG", "TempDetails:-> PAGER-Current Position position: $pos")

        val element = items.value.getOrNull(pos)
        // Keys on the element's hash, or 0 when absent, so a different item landing at this
        // position gets fresh composition state.
        key(element?.hashCode() ?: 0) {
            when (element) {
                is DashboardItem.TemplateItem -> {
                    // Only a template page at position 2 with the flag still false qualifies;
                    // setting the flag stops repeats on later recompositions.
                    val shouldLogTripleAd = pos == 2 && !settledFlag.value
                    if (shouldLogTripleAd) {
                        settledFlag.value = true
                        DebugLog.write("PAGER_LOG", "TempDetails:-> \uD83D\uDD25 Pager settled on page 2 \u2014 event triggered once")
                    }
                    key("template_${element.miniTemplate.templateId}") {
                        LoadMiniTemplate(element.miniTemplate, pagerState, pos)
                    }
                }
                is DashboardItem.AdItem -> {
                    DebugLog.write("PAGER_LOG", "TempDetails:-> ADITEM shown at position: $pos for tplIdx: ${element.position}")
                    // element.position is the index of the template this ad follows, so the key
                    // holds steady when the pager list is rebuilt.
                    key("ad_${element.position}") {
                        Box(modifier = Modifier.fillMaxSize()) {
                            NativeAdPage(Modifier.fillMaxSize(), element.position)
                        }
                    }
                }
                null -> {}
            }
        }
    }
}
