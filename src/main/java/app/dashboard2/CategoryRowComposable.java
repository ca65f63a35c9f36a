package app.dashboard2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import editor.models.DashboardCategory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes CategoryCards with the captured arguments. The constructor's changed value is not
 * kept; flags always come from RecomposeScopeImplKt.updateChangedFlags(1), and o1 is ignored.
 */
public final class CategoryRowComposable implements Function2 {
	public final DashboardCategory category;
	public final Function1 onCategoryClick;
	public final Function1 onSeeAllClick;

	public CategoryRowComposable(DashboardCategory category, Function1 onCategoryClick, Function1 onSeeAllClick, int changed) {
		this.category = category;
		this.onCategoryClick = onCategoryClick;
		this.onSeeAllClick = onSeeAllClick;
	}

	@Override
	public final Object invoke(Object o, Object o1) {
		androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
		int flags = RecomposeScopeImplKt.updateChangedFlags(1);
		CategoryItemKt.CategoryItem(category, this.onCategoryClick, onSeeAllClick, composer, flags);
		return Unit.INSTANCE;
	}
}
