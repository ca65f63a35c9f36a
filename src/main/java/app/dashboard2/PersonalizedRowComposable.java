/*
 * A composable lambda that casts its first argument to Composer and forwards the captured category
 * and onSeeAllClick to PersonalizedCategoryItem, returning Unit.
 */
package app.dashboard2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import editor.models.DashboardCategory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Calls PersonalizedRow with the captured category and callback. The changed constructor argument
 * is dropped; flags always come from RecomposeScopeImplKt.updateChangedFlags(1).
 */
public final class PersonalizedRowComposable implements Function2 {
	public final DashboardCategory category;
	public final Function0 onSeeAllClick;

	public PersonalizedRowComposable(DashboardCategory category, Function0 onSeeAllClick, int changed) {
		this.category = category;
		this.onSeeAllClick = onSeeAllClick;
	}

	@Override
	public final Object invoke(Object o, Object o1) {
		// If the first argument is not a Composer, the cast throws ClassCastException before
		// anything is drawn.
		androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
		int flags = RecomposeScopeImplKt.updateChangedFlags(1);
		// Every call passes the same constant-derived flags, so recompositions through this object
		// never report changed arguments.
		PersonalizedCategoryItemKt.PersonalizedCategoryItem(category, this.onSeeAllClick, composer, flags);
		return Unit.INSTANCE;
	}
}
