/*
 * Handles a see-all tap for one category. It logs an event named from the category, marks that
 * category as selected in the dashboard view model, and then calls onCategoryClick with the fixed
 * string "category".
 */
package app.dashboard2;

import analytics.events.EventLogger;

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel;

import editor.models.DashboardCategory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SeeAllAnalyticsClick implements Function0 {
	public final DashboardCategory category;
	public final DashboardViewModel viewModel;
	public final Function1 onCategoryClick;

	public SeeAllAnalyticsClick(DashboardCategory category, DashboardViewModel viewModel, Function1 onCategoryClick) {
		this.category = category;
		this.viewModel = viewModel;
		this.onCategoryClick = onCategoryClick;
	}

	@Override
	public final Object invoke() {
		DashboardCategory category = this.category;
		// A category name "Travel" gives the event "see_all_Travel_click". A null name gives
		// "see_all_null_click", because string concatenation renders null as "null".
		EventLogger.logEvent("see_all_" + category.getCategoryName() + "_click");
		viewModel.setSelectedCategory(category);
		onCategoryClick.invoke("category");
		return Unit.INSTANCE;
	}
}
