/*
 * Emits the crash screen when called with a composer and changed flags: an outer box, an inner box
 * whose modifier adds 12 scaled dp, and inside that a column with an image, a title, a message, an
 * e1_2 element and a "Restart App" button. Each of the three nodes is emitted by the same steps:
 * read d() and e(), build the modifier, guard on x(), call j(), pick K(nodeFactory) or f() by v(),
 * then set the policy, local map, key hash and modifier. The restart callback is built from the
 * activity and kept in the composer between calls.
 */
package app.crash2;

import E.v0_2;

import U0.H_2$a;
import U0.g_2;
import U0.g_2$a_2$a;
import U0.g_2$a_2$b;
import U0.g_2$a_2$e;
import U0.g_2$a_2$f;
import U0.g_2$a_2$g;

import androidx.compose.foundation.layout.I0_2;
import androidx.compose.foundation.layout.c1_2;
import androidx.compose.foundation.layout.e1_2;
import androidx.compose.foundation.layout.j_2;
import androidx.compose.foundation.layout.v_2;
import androidx.compose.foundation.layout.x_2;
import androidx.compose.runtime.G0_2;
import androidx.compose.runtime.Q1_2;
import androidx.compose.runtime.m_2;
import androidx.compose.ui.layout.Z_2;

import app.talnedor.processors.ScreenDimensionsKt;
import app.compose.lambdas.MediaDecoderSupport;
import app.compose.nodes.NodeUpdates;
import app.paywall8.ControlButtonsKt;
import app.ui.theme.ColorPalette;

import com.melbemex.shortvideos.maker.templates.editor.helpers.crash.handler.CrashActivity;

import app.material.g5_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import text.h_2;

import w0.f_2;
import w0.i_2;
import w0.l_2;

public final class CrashScreen implements Function2 {
	/**
	 * Given to the restart callback, and also the value passed to I() to decide whether that
	 * callback must be built again.
	 */
	public final CrashActivity activity;

	public CrashScreen(CrashActivity activity) {
		this.activity = activity;
	}

	@Override
	public final Object invoke(Object o, Object o1) {
		m_2 composer = (m_2) o;
		int changed = (Integer) o1;
		// The second argument is false only when the low two bits of changed equal 2 (changed = 6
		// gives 6 & 3 = 2). When the check fails, the else branch calls k() and no node is
		// emitted.
		if (composer.A(changed & 1, (changed & 3) != 2)) {
			// Outer box
			f_2 alignment = w0.d_2.a_2.a;
			Z_2 boxPolicy = j_2.d(alignment, false);
			// Long.hashCode folds the 64-bit d() value as (int)(v ^ (v >>> 32)), so 5L gives 5 and
			// the result always fits an int.
			int boxKeyHash = Long.hashCode(composer.d());
			G0_2 boxLocalMap = composer.e();
			l_2.a_2 modifier = l_2.a_2.b;
			l_2 boxModifier = i_2.c(composer, modifier);
			H_2$a nodeFactory = g_2.a_2.b_4;
			// If x() is null, i_2.b() runs and throw null then raises a NullPointerException. The
			// same guard comes before each of the three nodes.
			if (composer.x() == null) {
				androidx.compose.runtime.i_2.b();
				throw null;
			}
			composer.j();
			// v() chooses between K(nodeFactory) and f(). The setters that follow run in both
			// cases, so an existing node also gets the current policy and modifier.
			if (composer.v()) {
				composer.K(nodeFactory);
			} else {
				composer.f();
			}
			g_2$a_2$e setMeasurePolicy = g_2.a_2.g_4;
			Q1_2.c(composer, boxPolicy, setMeasurePolicy);
			g_2$a_2$g setLocalMap = g_2.a_2.f_4;
			Q1_2.c(composer, boxLocalMap, setLocalMap);
			Integer boxedKeyHash = boxKeyHash;
			g_2$a_2$b setKeyHash = g_2.a_2.j;
			Q1_2.a(composer, boxedKeyHash, setKeyHash);
			g_2$a_2$a reuse = g_2.a_2.k;
			Q1_2.b(composer, reuse);
			g_2$a_2$f setModifier = g_2.a_2.d_4;
			Q1_2.c(composer, boxModifier, setModifier);

			// Padded inner box
			l_2 cardModifier = c1_2.u(I0_2.f(c1_2.c, ScreenDimensionsKt.scaledDp(12, composer, 6)), w0.d_2.a_2.e, 2);
			Z_2 cardPolicy = j_2.d(alignment, false);
			int cardKeyHash = Long.hashCode(composer.d());
			G0_2 cardLocalMap = composer.e();
			l_2 cardMaterialized = i_2.c(composer, cardModifier);
			if (composer.x() == null) {
				androidx.compose.runtime.i_2.b();
				throw null;
			}
			composer.j();
			if (composer.v()) {
				composer.K(nodeFactory);
			} else {
				composer.f();
			}
			Q1_2.c(composer, cardPolicy, setMeasurePolicy);
			Q1_2.c(composer, cardLocalMap, setLocalMap);
			// Receives the same setKeyHash and reuse objects that the outer box passed to Q1_2.a
			// and Q1_2.b.
			NodeUpdates.setKeyHash(cardKeyHash, composer, setKeyHash, composer, reuse);
			Q1_2.c(composer, cardMaterialized, setModifier);

			// Column with icon, texts and the restart button
			x_2 columnPolicy = v_2.a(androidx.compose.foundation.layout.c_2.e, w0.d_2.a_2.n, composer, 54);
			int columnKeyHash = Long.hashCode(composer.d());
			G0_2 columnLocalMap = composer.e();
			l_2 columnMaterialized = i_2.c(composer, modifier);
			if (composer.x() == null) {
				androidx.compose.runtime.i_2.b();
				throw null;
			}
			composer.j();
			if (composer.v()) {
				composer.K(nodeFactory);
			} else {
				composer.f();
			}
			Q1_2.c(composer, columnPolicy, setMeasurePolicy);
			Q1_2.c(composer, columnLocalMap, setLocalMap);
			NodeUpdates.setKeyHash(columnKeyHash, composer, setKeyHash, composer, reuse);
			Q1_2.c(composer, columnMaterialized, setModifier);
			// The image comes from drawable resource 2131231527 and is sized by c1_2.n to 32
			// scaled dp. The title and message after it both use 14 scaled sp and differ only in
			// string and palette color.
			v0_2.a(Z0.b_2.a(2131231527, composer, 0), null, c1_2.n(modifier, ScreenDimensionsKt.scaledDp(32, composer, 6)), null, null, 0.0F, null, composer, 56,
					120);
			g5_2.b("Sorry for Inconvenience", null, ColorPalette.titleText, ScreenDimensionsKt.scaledSp(14, composer, 6), null, null, null, 0L, null,
					new h_2(3), 0L, 0, false, 0, 0, null, composer, 390, 0, 261098);
			g5_2.b("We have detected an anomaly due to which restarting app is imminent. To start using app again, please click \"Restart App\".",
					null, ColorPalette.bodyText, ScreenDimensionsKt.scaledSp(14, composer, 6), null, null, null, 0L, null, new h_2(3), 0L, 0, false, 0, 0,
					null, composer, 384, 0, 261098);
			e1_2.a(composer, c1_2.g(modifier, ScreenDimensionsKt.scaledDp(20, composer, 6)));
			// Remember the restart callback for the current activity
			CrashActivity crashActivity = activity;
			boolean activityChanged = composer.I(crashActivity);
			Object onRestart = composer.G();
			// A new MediaDecoderSupport(activity, 3) is made and handed to B() only when I()
			// returns true or G() returns the m_2.a_2.a marker. Otherwise the stored instance is
			// reused, so the button keeps the same callback object.
			if (activityChanged || onRestart == m_2.a_2.a) {
				onRestart = new MediaDecoderSupport(crashActivity, 3);
				composer.B(onRestart);
			}
			ControlButtonsKt.ActionButton(0.0F, "Restart App", (Function0) onRestart, composer, 48, 1);
			// There are three g() calls, one for each of the three node blocks opened with j().
			// Adding or removing a block means changing both counts.
			composer.g();
			composer.g();
			composer.g();
		} else {
			composer.k();
		}
		return Unit.INSTANCE;
	}
}
