/*
 * Does the whole selection in one call by writing into three view models in turn: first the
 * segment index and the cleared filter state, then the dashboard's view key, then the selected
 * segment. It reads the current segment list only to find the index and keeps no state of its own.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui

import android.content.Context
import androidx.compose.runtime.State
import analytics.events.EventLogger
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.SegmentsSearchViewModel
import editor.models.Segment

/**
 * The floating "AI Magic" button: selects the AI Magic segment the way a tap on its chip in the
 * segment row does (index, cleared option and filters, then the segment's view).
 */
class OnAiMagicClick(
    private val othersUiStateViewModel: OthersUIStateControlsViewModel,
    private val aiMagicSegment: Segment,
    private val dashboardViewModel: DashboardViewModel,
    private val segmentsSearchViewModel: SegmentsSearchViewModel,
    private val context: Context,
    private val segmentsState: State<List<Segment>?>
) : () -> Unit {
    override fun invoke() {
        // A name of " AI Magic " logs "AI Magic_click", and a null name makes the string
        // "null_click".
        EventLogger.logEvent(aiMagicSegment.name?.trim() + "_click")
        // indexOf goes by equality. A list that lacks the segment gives -1, and so does a list
        // that has not arrived yet.
        val index = segmentsState.value?.indexOf(aiMagicSegment) ?: -1
        othersUiStateViewModel.selectedSegmentIndex.intValue = index
        othersUiStateViewModel.activeOption.intValue = -1
        othersUiStateViewModel.filterCount.intValue = 0
        othersUiStateViewModel.selectedFilters.value = emptyMap()
        othersUiStateViewModel.isFilterActive.value = false
        // A segment without a type falls back to "category".
        dashboardViewModel.categoryViewKey.value = aiMagicSegment.segmentType ?: "category"
        segmentsSearchViewModel.selectedSegment.value = aiMagicSegment
    }
}
