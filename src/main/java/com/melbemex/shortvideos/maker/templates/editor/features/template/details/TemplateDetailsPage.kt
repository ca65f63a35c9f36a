package com.melbemex.shortvideos.maker.templates.editor.features.template.details

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.dashboard.feed.DashboardItem
import nativeads.NativeAdPage

/**
 * One page of the details pager: a template with its player and actions, or a native ad.
 */
@Composable
fun TemplateDetailsPage(
    item: DashboardItem,
    pagerState: PagerState,
    showPageOverlay: MutableState<Boolean>,
    index: Int
) {
    when (item) {
        is DashboardItem.TemplateItem -> LoadMiniTemplate(item.miniTemplate, pagerState, index)
        is DashboardItem.AdItem -> NativeAdPage(Modifier.fillMaxSize(), item.position)
    }
}
