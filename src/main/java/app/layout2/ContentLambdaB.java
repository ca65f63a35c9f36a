/*
 * Captures a DismissibleState, an s0_2 value, a ComposableLambda and an int. When this object is
 * invoked as a two-argument function, it calls CaptionItem.CaptionFrame again with them.
 */
package app.layout2;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.s0_2;

import app.material.DismissibleState;

import composition.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambdaB implements Function2 {
	public final /* synthetic */ DismissibleState state;
	public final /* synthetic */ s0_2 visibleState;
	public final /* synthetic */ ComposableLambda content;
	public final /* synthetic */ int changed;

	public ContentLambdaB(DismissibleState dismissibleState, s0_2 mutableState, ComposableLambda composableLambda, int i) {
		this.state = dismissibleState;
		this.visibleState = mutableState;
		this.content = composableLambda;
		this.changed = i;
	}

	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(Object obj, Object obj2) {
		final m_2 composer = (m_2) obj;
		((Integer) obj2).intValue();
		// Only the first argument is used, cast to m_2. The second is unboxed as an Integer and
		// dropped, and changed | 1 goes through R0_2.a before the call.
		CaptionItem.CaptionFrame(this.state, this.visibleState, this.content, composer, R0_2.a(this.changed | 1));
		return Unit.INSTANCE;
	}
}
