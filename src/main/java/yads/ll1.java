/*
 * Parser that turns one JSON object into a kk1 value by reading twenty-two keys, each through the
 * ex2 or yw2 helpers with the owner's parsers or the q75 and ml1 type descriptors. The
 * constructor's owner supplies the nested parsers for actions, background, border, mask and
 * text_shadow. Any JSONException thrown by a read is not caught here and leaves the method without
 * a result.
 */
package yads;

import java.util.List;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

public final class ll1 implements ul0 {
	public final bx2 a;

	public ll1(bx2 owner) {
		this.a = owner;
	}

	@Override
	public final Object a(xy3 context, JSONObject data) throws JSONException {
		List actions = ex2.c(context, data, "actions", this.a.J);

		my1 alignmentVertical = yw2.a(context, data, "alignment_vertical", ml1.d, pk1.d);
		gl1 background = (gl1) ex2.b(context, data, "background", this.a.X1);

		l75 offsetType = q75.d;
		Function1 offsetConverter = zy3.d;
		jy1 defaultBaselineOffset = ml1.a;
		z95 anyValidator = cx2.a;

		my1 baselineOffset = yw2.a(context, data, "baseline_offset", offsetType, offsetConverter, anyValidator,
				defaultBaselineOffset);
		// baseline_offset, font_size_unit and start each fall back to the same default object that
		// was passed to the read, so those three kk1 fields are filled even when the read returns
		// null.
		if (baselineOffset == null) {
			baselineOffset = defaultBaselineOffset;
		}
		il1 border = (il1) ex2.b(context, data, "border", this.a.Y1);
		// integerType and integerConverter are shared by end, font_size, font_weight_value,
		// line_height, start and top_offset. Each of these passes its own ml1 field as the next
		// argument, and only start has a non-null default.
		m75 integerType = q75.b;
		Function1 integerConverter = zy3.e;

		my1 end = yw2.a(context, data, "end", integerType, integerConverter, ml1.i, null);
		o75 stringType = q75.c;
		my1 fontFamily = yw2.b(context, data, "font_family", stringType);
		my1 fontFeatureSettings = yw2.b(context, data, "font_feature_settings", stringType);

		my1 fontSize = yw2.a(context, data, "font_size", integerType, integerConverter, ml1.j, null);
		g75 fontSizeUnitType = ml1.e;
		Function1 fontSizeUnitConverter = yg1.d;
		jy1 defaultFontSizeUnit = ml1.b;
		my1 fontSizeUnit = yw2.a(context, data, "font_size_unit", fontSizeUnitType, fontSizeUnitConverter,
				anyValidator, defaultFontSizeUnit);
		if (fontSizeUnit == null) {
			fontSizeUnit = defaultFontSizeUnit;
		}

		my1 fontVariationSettings = yw2.b(context, data, "font_variation_settings", q75.h);
		my1 fontWeight = yw2.a(context, data, "font_weight", ml1.f, k31.d);
		my1 fontWeightValue = yw2.a(context, data, "font_weight_value", integerType, integerConverter, ml1.k, null);
		my1 letterSpacing = yw2.a(context, data, "letter_spacing", offsetType, offsetConverter);

		my1 lineHeight = yw2.a(context, data, "line_height", integerType, integerConverter, ml1.l, null);
		pl1 mask = (pl1) ex2.b(context, data, "mask", this.a.b2);
		z95 startValidator = ml1.m;
		my1 defaultStart = ml1.c;

		my1 start = yw2.a(context, data, "start", integerType, integerConverter, startValidator, defaultStart);

		if (start == null) {
			start = defaultStart;
		}

		g75 strikeType = ml1.g;
		Function1 lineStyleConverter = aa1.d;
		my1 strike = yw2.a(context, data, "strike", strikeType, lineStyleConverter);
		my1 textColor = yw2.a(context, data, "text_color", q75.f, zy3.a);
		gg1 textShadow = (gg1) ex2.b(context, data, "text_shadow", this.a.A1);
		my1 topOffset = yw2.a(context, data, "top_offset", integerType, integerConverter, ml1.n, null);
		my1 underline = yw2.a(context, data, "underline", ml1.h, lineStyleConverter);

		// The kk1 arguments are positional and follow the same alphabetical order as the keys read
		// above.
		return new kk1(
				actions,
				alignmentVertical,
				background,
				baselineOffset,
				border,
				end,
				fontFamily,
				fontFeatureSettings,
				fontSize,
				fontSizeUnit,
				fontVariationSettings,
				fontWeight,
				fontWeightValue,
				letterSpacing,
				lineHeight,
				mask,
				start,
				strike,
				textColor,
				textShadow,
				topOffset,
				underline
		);
	}
}
