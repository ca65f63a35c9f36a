package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.w1_2;
import androidx.compose.runtime.y1_2;

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel;
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.SegmentsSearchViewModel;

import editor.models.Segment;

import app.util.UiUtils;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.P_2;
import kotlin.jvm.functions.Function0;

/**
 * Category tap. It opens the tapped category by its index in categoriesState and resets
 * sub-category, page and filters.
 */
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
        // A message is shown instead of opening the category when isPurchaseDialogVisible is false
        // and the category is not local. Local categories always get through.
        if (!(Boolean) ((y1_2) viewModel.isPurchaseDialogVisible).getValue() && !category.isLocal) {
            UiUtils.showMessage(context, 2131951907);
        } else {
            List value = (List) categoriesState.getValue();
            // A null list, or a category missing from it, gives -1, and then no state changes.
            int index = value != null ? value.indexOf(category) : -1;
            // Sub-category -1 and page 0 return to the start of the new category. Filters are
            // emptied and hidden so none carry over from the previous one.
            if (index != -1) {
                ((w1_2) viewModel.categoryIndex).a(index);
                ((w1_2) viewModel.subCategoryIndex).a(-1);
                ((w1_2) viewModel.pageIndex).a(0);
                MutableState<Map<String, Set<String>>> state = viewModel.selectedFilters;
                Map empty = P_2.emptyMap();
                ((y1_2) state).setValue(empty);
                MutableState<Boolean> visible = viewModel.filtersVisible;
                ((y1_2) visible).setValue(Boolean.FALSE);

                MutableState<String> keyState = dashboardViewModel.categoryViewKey;
                String type = category.segmentType;
                // A null segmentType falls back to "category" as the view key.
                if (type == null) {
                    type = "category";
                }
                ((y1_2) keyState).setValue(type);
                ((y1_2) searchViewModel.selectedSegment).setValue(category);
            }
        }
        return Unit.INSTANCE;
    }
}
