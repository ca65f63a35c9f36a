/*
 * Handles a tap on a dashboard category segment. A blocked segment only gets a toast from a fixed
 * string resource. Otherwise the segment's position in the shared segments list becomes the
 * selected category. The dashboard then resets its item selection, page, filters and filter panel,
 * and records the segment's type as the category view key and the segment itself as the search
 * selection. All state lives in the two view models and the passed MutableState, so the action
 * keeps none of its own between calls.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

import app.util.UiUtils;
import editor.models.Segment;

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel;
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.SegmentsSearchViewModel;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class CategorySelectAction implements Function0 {

    public final OthersUIStateControlsViewModel viewModel;
    public final Segment segment;
    public final DashboardViewModel dashboardViewModel;
    public final SegmentsSearchViewModel searchViewModel;
    public final Context context;
    /**
     * Holds the current List of segments; it may hold null, which invoke treats like a list that
     * lacks the segment.
     */
    public final MutableState segmentsState;

    public CategorySelectAction(
        OthersUIStateControlsViewModel viewModel,
        Segment segment,
        DashboardViewModel dashboardViewModel,
        SegmentsSearchViewModel searchViewModel,
        Context context,
        MutableState segmentsState
    ) {
        this.viewModel = viewModel;
        this.segment = segment;
        this.dashboardViewModel = dashboardViewModel;
        this.searchViewModel = searchViewModel;
        this.context = context;
        this.segmentsState = segmentsState;
    }

    @Override
    public final Object invoke() {
        Segment segment = this.segment;
        int messageRes;
        // While the flag is off only local segments can be opened; others show a message.
        if (!(Boolean) ((MutableState) this.viewModel.isPurchaseDialogVisible).getValue() && !segment.isLocal()) {
            messageRes = 2131951907;
            UiUtils.showToastById(this.context, messageRes);
        } else {
            List segmentList = (List) this.segmentsState.getValue();
            int index = -1;
            if (segmentList != null) {
                // indexOf compares with equals, so for a list [A, B, C] and a segment equal to B
                // the index is 1, and that becomes the selected category.
                index = segmentList.indexOf(segment);
            }
            // A null list or an absent segment leaves index at -1; nothing changes then, and no
            // toast appears either.
            if (index != -1) {
                ((MutableIntState) this.viewModel.getSelectedCategory()).setIntValue(index);
                ((MutableIntState) this.viewModel.getSelectedItemIndex()).setIntValue(-1);
                ((MutableIntState) this.viewModel.getPageIndex()).setIntValue(0);
                MutableState<Map<String, Set<String>>> filters = this.viewModel.getSelectedFilters();
                Map emptyFilters = MapsKt.emptyMap();
                ((MutableState) filters).setValue(emptyFilters);
                MutableState<Boolean> filterOpen = this.viewModel.isFilterOpen();
                Boolean closed = Boolean.FALSE;
                ((MutableState) filterOpen).setValue(closed);
                MutableState<String> categoryKey = this.dashboardViewModel.getCategoryViewKey();
                String segmentType = segment.getSegmentType();
                // A segment without a type falls back to the key category.
                if (segmentType == null) {
                    segmentType = "category";
                }
                ((MutableState) categoryKey).setValue(segmentType);
                ((MutableState) this.searchViewModel.getSelectedSegment()).setValue(segment);
            }
        }
        return Unit.INSTANCE;
    }
}
