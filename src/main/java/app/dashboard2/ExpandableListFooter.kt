/*
 * Draws a category footer as composable content. Nothing appears unless the category's templates
 * list is non-null and holds more than five entries. In that case a row node is emitted that holds
 * an arrow image and, while expandedState is true, a text label. expandedState is read twice: here
 * during composition, for the arrow's rotation and the label, and again inside FooterArrowOffset
 * at layout time, for the arrow's horizontal shift. The FooterArrowOffset instance is stored
 * through the composer and reused.
 */
package app.dashboard2

import E.v0_2
import L.e_2
import androidx.compose.foundation.layout.I0_2
import androidx.compose.foundation.layout.W0_2
import androidx.compose.foundation.layout.c1_2
import androidx.compose.foundation.layout.x0_2
import androidx.compose.runtime.L1_2
import androidx.compose.runtime.Q1_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.s0_2
import editor.models.DashboardCategory
import app.material.g5_2
import i1.D_2
import app.ui.theme.AppTheme
import ui.Dimens

/**
 * Lazy-list item content for a category footer. When the category holds more than five templates it lays out
 * a row with an arrow (shifted by [offsetState] while collapsed, turned by 180 degrees while expanded) and,
 * while [expandedState] is set, a label next to it.
 */
internal class ExpandableListFooter(
	private val listState: DashboardCategory,
	private val offsetState: L1_2<Float>,
	private val expandedState: s0_2<Boolean>
) : Function3<e_2, m_2, Int, Unit> {
	/**
	 * The suppression covers the cast of the stored remembered value to a Density-to-IntOffset
	 * function. Within this method that value is only ever stored as a FooterArrowOffset.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun invoke(it: e_2, composer: m_2, i: Int) {
		if (composer.A(i and 1, (i and 0x11) != 16)) {
			val size = listState.templates?.size
			if (size == null) {
				composer.p(-116996997)
			} else {
				composer.p(-116996996)
				// Exactly five templates draw nothing; six or more draw the row.
				if (size > 5) {
					composer.p(153875723)
					val startPadding = Dimens.dp(8, composer, 6)
					val endPadding = Dimens.dp(16, composer, 6)
					val modifier = w0.l_2.a_2.b
					val rowModifier = I0_2.j(modifier, startPadding, 0.0f, endPadding, 0.0f, 10)
					val measurePolicy =
						W0_2.a(androidx.compose.foundation.layout.c_2.a, w0.d_2.a_2.k, composer, 48)
					val compositeKeyHash = composer.d().hashCode()
					val compositionLocalMap = composer.e()
					val materializedModifier = w0.i_2.c(composer, rowModifier)
					val nodeFactory = U0.g_2.a_2.b_4
					if (composer.x() == null) {
						androidx.compose.runtime.i_2.b()
						throw NullPointerException()
					}
					composer.j()
					if (composer.v()) {
						composer.K(nodeFactory)
					} else {
						composer.f()
					}
					Q1_2.c(composer, measurePolicy, U0.g_2.a_2.g_4)
					Q1_2.c(composer, compositionLocalMap, U0.g_2.a_2.f_4)
					Q1_2.a(composer, compositeKeyHash, U0.g_2.a_2.j)
					Q1_2.b(composer, U0.g_2.a_2.k)
					Q1_2.c(composer, materializedModifier, U0.g_2.a_2.d_4)
					val painterB = Z0.b_2.a(2131231311, composer, 0)
					val tint = AppTheme.colors().contentColor
					val colorFilter = D0.s_2(tint, 5)
					// A new FooterArrowOffset is built and passed to B when o(offsetState) is true
					// or G() returns the m_2.a_2.a marker; otherwise the stored one is reused.
					// Example: collapsed with offsetState at 12.7 gives IntOffset(12, 0), and
					// expanded gives IntOffset(0, 0).
					val offsetChanged = composer.o(offsetState)
					var objRememberedValue: Any? = composer.G()
					if (offsetChanged || objRememberedValue === m_2.a_2.a) {
						objRememberedValue = FooterArrowOffset(expandedState, offsetState)
						composer.B(objRememberedValue)
					}
					// The arrow is rotated 0 degrees while collapsed and 180 degrees while
					// expanded, and is sized to 15 dp.
					v0_2.a(
						painterB, "",
						c1_2.n(
							A0.v_2.a(
								x0_2.a(modifier, objRememberedValue as Function1<t1.d_2, t1.l_2>),
								if (!expandedState.value) 0.0f else 180.0f
							),
							Dimens.dp(15, composer, 6)
						),
						null, null, 0.0f, colorFilter, composer, 56, 56
					)
					// The label uses the same theme content color as the arrow, with 8 sp text and
					// 2 dp start padding.
					if (expandedState.value) {
						composer.p(-737852507)
						val strB = Z0.d_2.b(composer, 2131952762)
						val textColor = AppTheme.colors().contentColor
						val fontSize = Dimens.sp(8, composer, 6)
						val fontWeight = D_2.l
						g5_2.b(
							strB,
							I0_2.j(modifier, Dimens.dp(2, composer, 6), 0.0f, 0.0f, 0.0f, 14),
							textColor,
							fontSize,
							null,
							fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262056
						)
					} else {
						composer.p(-746819846)
					}
					composer.m()
					composer.g()
				} else {
					composer.p(145793403)
				}
				composer.m()
			}
			// Each p call above is matched by exactly one m call on every path, so any change to
			// the branches must keep these pairs balanced.
			composer.m()
		} else {
			composer.k()
		}
	}
}
