package app.dashboard2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import editor.models.DashboardCategory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Calls SeeAllRow with the captured category and callbacks. The changed constructor argument is
 * dropped and o1 is ignored; flags always come from RecomposeScopeImplKt.updateChangedFlags(1).
 */
public final class SeeAllRowComposable implements Function2 {
	public final DashboardCategory category;
	public final Function1 onCategoryClick;
	public final Function1 onSeeAllClick;

	public SeeAllRowComposable(DashboardCategory category, Function1 onCategoryClick, Function1 onSeeAllClick, int changed) {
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
