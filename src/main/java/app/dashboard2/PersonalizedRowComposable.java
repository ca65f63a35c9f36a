package app.dashboard2;

import androidx.compose.runtime.R0_2;

import editor.models.DashboardCategory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Calls PersonalizedRow with the captured category and callback. The changed constructor argument
 * is dropped; flags always come from R0_2.a(1).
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
		androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) o;
		int flags = R0_2.a(1);
		PersonalizedRowKt.PersonalizedRow(category, this.onSeeAllClick, composer, flags);
		return Unit.INSTANCE;
	}
}
