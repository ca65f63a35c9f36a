/*
 * Captures a text style, a leading ComposableLambda, a DismissibleState, a content
 * ComposableLambda and a change mask. On each two-argument invoke, it calls CaptionItem.CaptionRow
 * again with them and the m_2 taken from the first argument.
 */
package app.layout2;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;

import app.material.DismissibleState;

import composition.ComposableLambda;

import typography.TextAppearance;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RowLambda implements Function2 {
	public final /* synthetic */ TextAppearance textStyle;
	public final /* synthetic */ ComposableLambda leading;
	public final /* synthetic */ DismissibleState state;
	public final /* synthetic */ ComposableLambda content;
	public final /* synthetic */ int changed;

	public RowLambda(TextAppearance textAppearance, ComposableLambda composableLambda, DismissibleState dismissibleState, ComposableLambda composableLambda2, int i) {
		this.textStyle = textAppearance;
		this.leading = composableLambda;
		this.state = dismissibleState;
		this.content = composableLambda2;
		this.changed = i;
	}

	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(Object obj, Object obj2) {
		final m_2 composer = (m_2) obj;
		((Integer) obj2).intValue();
		// The lowest bit is forced on before R0_2.a, so captured masks 6 and 7 both become 7.
		int flags = R0_2.a(this.changed | 1);
		CaptionItem.CaptionRow(this.textStyle, this.leading, this.state, this.content, composer, flags);
		return Unit.INSTANCE;
	}
}
