/*
 * Captures every argument of AddNewMediaAction.TextFieldLayout: text, inner field, variant, label,
 * leading and trailing slots, the singleLine and enabled flags, the interaction holder, K0_2
 * padding, colors, container and two change masks. This lets the layout be called again from a
 * two-argument invoke that uses only the m_2 first argument and unboxes and drops the Integer.
 */
package app.layout2;

import androidx.compose.foundation.layout.K0_2;
import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;

import app.material.FieldColors;
import app.material.FieldStyle;

import composition.ComposableLambda;

import interaction.InteractionHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TextFieldLambda implements Function2 {
	public final /* synthetic */ CharSequence text;
	public final /* synthetic */ Function2 innerField;
	public final /* synthetic */ FieldStyle.Variant variant;
	/**
	 * label is a three-argument function, while leading and trailing are two-argument functions.
	 */
	public final /* synthetic */ Function3 label;
	public final /* synthetic */ Function2 leading;
	public final /* synthetic */ Function2 trailing;
	public final /* synthetic */ boolean singleLine;
	public final /* synthetic */ boolean enabled;
	public final /* synthetic */ InteractionHolder interaction;
	public final /* synthetic */ K0_2 padding;
	public final /* synthetic */ FieldColors colors;
	public final /* synthetic */ ComposableLambda container;
	public final /* synthetic */ int changed;
	/**
	 * Second change mask, kept separate from changed and forwarded as the final flags argument.
	 */
	public final /* synthetic */ int changed1;

	public TextFieldLambda(CharSequence charSequence, Function2 function2, FieldStyle.Variant variant, Function3 function3, Function2 function22, Function2 function23, boolean z, boolean z2, InteractionHolder interactionHolder, K0_2 paddingValues, FieldColors fieldColors, ComposableLambda composableLambda, int i, int i2) {
		this.text = charSequence;
		this.innerField = function2;
		this.variant = variant;
		this.label = function3;
		this.leading = function22;
		this.trailing = function23;
		this.singleLine = z;
		this.enabled = z2;
		this.interaction = interactionHolder;
		this.padding = paddingValues;
		this.colors = fieldColors;
		this.container = composableLambda;
		this.changed = i;
		this.changed1 = i2;
	}

	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(Object obj, Object obj2) {
		final m_2 composer = (m_2) obj;
		((Integer) obj2).intValue();
		// Only the first mask gets its lowest bit forced on; changed1 goes to R0_2.a unmodified.
		// With both captured as 0, the call receives R0_2.a(1) and R0_2.a(0).
		int flags = R0_2.a(this.changed | 1);
		int flags1 = R0_2.a(this.changed1);
		AddNewMediaAction.TextFieldLayout(this.text, this.innerField, this.variant, this.label, this.leading, this.trailing, this.singleLine, this.enabled, this.interaction, this.padding, this.colors, this.container, composer, flags, flags1);
		return Unit.INSTANCE;
	}
}
