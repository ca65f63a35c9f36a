/*
 * Calls AddNewMediaAction.BackgroundContent again with the captured color and content each time it
 * is invoked with two arguments, and passes R0_2.a(1) as the final argument.
 */
package app.layout2;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackgroundLambda implements Function2 {
	public final /* synthetic */ long color;
	public final /* synthetic */ Function2 content;

	/**
	 * The trailing int is accepted but not stored, so the final argument never depends on it.
	 */
	public BackgroundLambda(long j, Function2 function2, int i) {
		this.color = j;
		this.content = function2;
	}

	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(Object obj, Object obj2) {
		final m_2 composer = (m_2) obj;
		((Integer) obj2).intValue();
		AddNewMediaAction.BackgroundContent(this.color, this.content, composer, R0_2.a(1));
		return Unit.INSTANCE;
	}
}
