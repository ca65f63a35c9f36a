/*
 * A click action that marks the captured category as selected in the dashboard view model and then
 * calls onCategoryClick with the fixed string "category". The selection is therefore already set
 * when that callback runs.
 */
package app.dashboard2;

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel;

import editor.models.DashboardCategory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CategoryClickHandler implements Function0 {
	public final DashboardViewModel viewModel;
	public final DashboardCategory category;
	public final Function1 onCategoryClick;

	public CategoryClickHandler(DashboardCategory category, DashboardViewModel viewModel, Function1 onCategoryClick) {
		this.viewModel = viewModel;
		this.category = category;
		this.onCategoryClick = onCategoryClick;
	}

	@Override
	public final Object invoke() {
		viewModel.setSelectedCategory(category);
		onCategoryClick.invoke("category");
		return Unit.INSTANCE;
	}
}
