/*
 * Handles a click on a category Segment. It either shows a toast, or, when the category is found
 * in the current list, points the browsing state at it across three view models. That state is the
 * selected category index, the item selection, the page, the filters and the filter panel, the
 * category view key and the selected segment. When the category is missing from the list, nothing
 * changes.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel;
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.SegmentsSearchViewModel;

import editor.models.Segment;

import app.util.UiUtils;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class CategoryClickAction implements Function0 {
    public final Segment category;
    public final OthersUIStateControlsViewModel othersViewModel;
    public final DashboardViewModel dashboardViewModel;
    public final SegmentsSearchViewModel searchViewModel;
    public final Context context;
    public final MutableState categoriesState;

    public CategoryClickAction(
        OthersUIStateControlsViewModel othersUIStateControlsViewModel,
        Segment segment,
        DashboardViewModel dashboardViewModel,
        SegmentsSearchViewModel segmentsSearchViewModel,
        Context context,
        MutableState mutableState
    ) {
        this.othersViewModel = othersUIStateControlsViewModel;
        this.category = segment;
        this.dashboardViewModel = dashboardViewModel;
        this.searchViewModel = segmentsSearchViewModel;
        this.context = context;
        this.categoriesState = mutableState;
    }

    @Override
    public final Object invoke() {
        OthersUIStateControlsViewModel viewModel = othersViewModel;
        // The toast branch runs only when isPurchaseDialogVisible holds false and the category is
        // not local. If either of those is true, the selection path runs instead.
        if (!(Boolean) ((MutableState) viewModel.isPurchaseDialogVisible).getValue() && !category.isLocal()) {
            UiUtils.showToastById(context, 2131951907);
        } else {
            // A null list is treated like a missing category: the index becomes -1 and no state is
            // touched.
            List value = (List) categoriesState.getValue();
            // indexOf compares with equals and returns the first match. For example, a list [A, B,
            // A] with category A gives 0.
            int index = value != null ? value.indexOf(category) : -1;
            // The item selection is reset to -1 and the page to 0, so the chosen category opens on
            // its first page with nothing selected.
            if (index != -1) {
                ((MutableIntState) viewModel.getSelectedCategory()).setIntValue(index);
                ((MutableIntState) viewModel.getSelectedItemIndex()).setIntValue(-1);
                ((MutableIntState) viewModel.getPageIndex()).setIntValue(0);
                // Any filters chosen for the previous category are cleared to an empty map, and
                // the filter panel is closed.
                MutableState<Map<String, Set<String>>> state = viewModel.getSelectedFilters();
                Map empty = MapsKt.emptyMap();
                ((MutableState) state).setValue(empty);
                MutableState<Boolean> visible = viewModel.isFilterOpen();
                ((MutableState) visible).setValue(Boolean.FALSE);

                MutableState<String> keyState = dashboardViewModel.getCategoryViewKey();
                String type = category.getSegmentType();
                // A null segment type falls back to the view key "category". Any other type string
                // is stored as it is.
                if (type == null) {
                    type = "category";
                }
                ((MutableState) keyState).setValue(type);
                ((MutableState) searchViewModel.getSelectedSegment()).setValue(category);
            }
        }
        return Unit.INSTANCE;
    }
}
