/*
 * Holds the text style, DismissibleState, I_2 scope, enabled flag, s0_2 value, content and change
 * mask that CaptionItem.CaptionPanel needs, and makes that call whenever it is invoked with an m_2
 * and an Integer. The Integer is unboxed but unused.
 */
package app.layout2;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.s0_2;

import app.material.DismissibleState;

import Re.I_2;

import composition.ComposableLambda;

import typography.TextAppearance;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MeasureLambda implements Function2 {
	public final /* synthetic */ TextAppearance textStyle;
	public final /* synthetic */ DismissibleState state;
	public final /* synthetic */ I_2 scope;
	public final /* synthetic */ boolean enabled;
	public final /* synthetic */ s0_2 visibleState;
	public final /* synthetic */ ComposableLambda content;
	/**
	 * Change mask fixed at construction, so every invoke passes the same flags.
	 */
	public final /* synthetic */ int changed;

	public MeasureLambda(TextAppearance textAppearance, DismissibleState dismissibleState, I_2 coroutineScope, boolean z, s0_2 mutableState, ComposableLambda composableLambda, int i) {
		this.textStyle = textAppearance;
		this.state = dismissibleState;
		this.scope = coroutineScope;
		this.enabled = z;
		this.visibleState = mutableState;
		this.content = composableLambda;
		this.changed = i;
	}

	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(Object obj, Object obj2) {
		final m_2 composer = (m_2) obj;
		((Integer) obj2).intValue();
		// The lowest bit is forced on first: a captured 0 is sent as R0_2.a(1), and a captured 3
		// as R0_2.a(3).
		int flags = R0_2.a(this.changed | 1);
		CaptionItem.CaptionPanel(this.textStyle, this.state, this.scope, this.enabled, this.visibleState, this.content, composer, flags);
		return Unit.INSTANCE;
	}
}
