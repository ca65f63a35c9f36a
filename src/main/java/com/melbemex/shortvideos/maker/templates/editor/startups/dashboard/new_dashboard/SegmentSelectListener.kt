/*
 * Handles a segment tap by rewriting shared view-model state. Index 0 points categoryViewKey at
 * the current search query and clears the selected segment. Any other index points it at the
 * segment's type and stores that segment as selected. The view type is only read, for the before
 * and after log lines.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard

import androidx.compose.runtime.MutableState
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.SegmentsSearchViewModel
import editor.models.Segment
import app.util.DebugLog

/**
 * Segment select listener
 */
class SegmentSelectListener(
    private val viewType: MutableState<String>,
    private val dashboardViewModel: DashboardViewModel,
    private val segmentsViewModel: SegmentsSearchViewModel
) : (Int, Segment) -> Unit {
    override fun invoke(index: Int, segment: Segment) {
        val currentViewType = viewType.value
        // The casts to MutableState<Any?> let values of any type be written; a field that is not a
        // MutableState fails here at runtime.
        val categoryViewKeyState = dashboardViewModel.categoryViewKey as MutableState<Any?>
        val categoryViewKey = categoryViewKeyState.value
        DebugLog.logKmp("viewType = $currentViewType, dashboard = $categoryViewKey")
        if (index == 0) {
            val searchQuery = (dashboardViewModel.searchQuery as MutableState<Any?>).value
            categoryViewKeyState.value = searchQuery
            // Index 0 clears the selected segment
            (segmentsViewModel.selectedSegment as MutableState<Any?>).value = null
        } else {
            // A segment whose segmentType is null falls back to the key "category", so the key is
            // never set to null on this branch.
            categoryViewKeyState.value = segment.segmentType ?: "category"
            (segmentsViewModel.selectedSegment as MutableState<Any?>).value = segment
        }
        DebugLog.logKmp("viewType = ${viewType.value}, dashboard = ${categoryViewKeyState.value}")
    }
}
