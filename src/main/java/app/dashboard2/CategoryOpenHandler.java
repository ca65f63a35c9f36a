/*
 * When run, stores the captured category as the dashboard view model's selected category, then
 * passes the constant "category" to onCategoryClick, so any code reacting to that callback already
 * sees the new selection.
 */
package app.dashboard2;

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel;

import editor.models.DashboardCategory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CategoryOpenHandler implements Function0 {
	public final DashboardViewModel viewModel;
	public final DashboardCategory category;
	public final Function1 onCategoryClick;

	public CategoryOpenHandler(DashboardCategory category, DashboardViewModel viewModel, Function1 onCategoryClick) {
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
