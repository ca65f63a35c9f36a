/*
 * Handles a see-all tap on the personalized section. It logs the fixed event
 * "see_all_personalized_click", selects the captured category in the dashboard view model, then
 * runs onSeeAllClick with no arguments, so the log and the selection both come before the
 * callback.
 */
package app.dashboard2;

import analytics.events.EventLogger;

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel;

import editor.models.DashboardCategory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PersonalizedSeeAllClick implements Function0 {
	public final DashboardViewModel viewModel;
	public final DashboardCategory category;
	public final Function0 onSeeAllClick;

	public PersonalizedSeeAllClick(DashboardViewModel viewModel, DashboardCategory category, Function0 onSeeAllClick) {
		this.viewModel = viewModel;
		this.category = category;
		this.onSeeAllClick = onSeeAllClick;
	}

	@Override
	public final Object invoke() {
		EventLogger.logEvent("see_all_personalized_click");
		viewModel.setSelectedCategory(category);
		onSeeAllClick.invoke();
		return Unit.INSTANCE;
	}
}
