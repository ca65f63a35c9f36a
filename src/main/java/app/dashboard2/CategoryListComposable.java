package app.dashboard2;

import androidx.compose.runtime.R0_2;

import editor.models.DashboardCategory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes CategoryList with the captured category and callbacks. The constructor's changed
 * value is discarded, o1 is unused, and flags always come from R0_2.a(1).
 */
public final class CategoryListComposable implements Function2 {
	public final DashboardCategory category;
	public final Function1 onCategoryClick;
	public final Function1 onSeeAllClick;

	public CategoryListComposable(DashboardCategory category, Function1 onCategoryClick, Function1 onSeeAllClick, int changed) {
		this.category = category;
		this.onCategoryClick = onCategoryClick;
		this.onSeeAllClick = onSeeAllClick;
	}

	@Override
	public final Object invoke(Object o, Object o1) {
		androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) o;
		int flags = R0_2.a(1);
		CategoryListKt.CategoryList(category, this.onCategoryClick, onSeeAllClick, composer, flags);
		return Unit.INSTANCE;
	}
}
