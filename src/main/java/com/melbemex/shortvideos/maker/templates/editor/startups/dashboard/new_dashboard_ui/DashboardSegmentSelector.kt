/*
 * Handles a tap on a dashboard segment chip by writing the dashboard's category key and the search
 * view model's selected segment. Index 0 is treated as the search entry, and every other index as
 * a real segment. The view-type state is only read for logging.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui

import androidx.compose.runtime.MutableState
import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.SegmentsSearchViewModel
import editor.models.Segment

class DashboardSegmentSelector(
        private val viewTypeState: MutableState<String>,
        private val dashboardViewModel: DashboardViewModel,
        private val segmentsSearchViewModel: SegmentsSearchViewModel,
        ) : (Int, Segment) -> Unit {
    override fun invoke(index: Int, segment: Segment) {
        DebugLog.logKmp("viewType = ${viewTypeState.value}, dashboard = ${dashboardViewModel.categoryViewKey.value}")
        val segmentState = segmentsSearchViewModel.selectedSegment
        // At index 0 the passed segment is ignored. For example, with the query "cats" the key
        // becomes "cats" and the selection is cleared.
        if (index == 0) {
            dashboardViewModel.categoryViewKey.value = dashboardViewModel.searchQuery.value
            segmentState.value = null
        } else {
            // A segment with a null name falls back to the key "category", so unnamed segments
            // share one key.
            dashboardViewModel.categoryViewKey.value = segment.name ?: "category"
            segmentState.value = segment
        }
        DebugLog.logKmp("viewType = ${viewTypeState.value}, dashboard = ${dashboardViewModel.categoryViewKey.value}")
    }
}
