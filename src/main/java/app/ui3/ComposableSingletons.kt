/*
 * Holds two composable item lambdas for a lazy list on a plans screen. planItemLambda draws a hero
 * icon above a centered title and tagline. planListLambda draws a card that renders one
 * PlanRowContent for each entry of PlanRowComponents.titleResIds. Sizes come from scaledDpInt and
 * scaledSp, and colors are read from the current AppTheme style at composition.
 */
package app.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.zIndex
import dimens.scaledDpInt
import dimens.scaledSp
import app.compose.lambdas.VerticalSpacer
import app.ui.theme.AppTheme

@Suppress("NonJvmStaticInCompanionObject", "UnusedReceiverParameter", "VariableNaming")
object ComposableSingletons {
  /**
   * Size comes before padding, so the hero image takes 60 units overall but draws in 52 by 60
   * after 4 units on each side. A null colorFilter and alpha 1 keep the drawable's own colors.
   */
  val planItemLambda: @Composable LazyItemScope.() -> Unit = {
		VerticalSpacer(8.scaledDpInt)
		val iconPainter = painterResource(R.drawable.ic_symbol_circle_hero)
		val iconColorFilter = null
		val iconAlpha = 1f
		Image(painter = iconPainter, contentDescription = "", modifier = Modifier.size(60.scaledDpInt).padding(horizontal = 4.scaledDpInt), colorFilter = iconColorFilter, alpha = iconAlpha)
		VerticalSpacer(8.scaledDpInt)

		// Title
		val heroTitleColor = AppTheme.getThemeStyle().textPrimary
		val heroTitleSizeSp = 17.scaledSp
		val heroTitleFontWeight = FontWeight.SemiBold
		Text(text = stringResource(R.string.WELCOME_TITLE),
                     color = heroTitleColor,
                     fontSize = heroTitleSizeSp,
                     fontWeight = heroTitleFontWeight,
                     textAlign = TextAlign.Center,
                     modifier = Modifier.fillMaxWidth())

		// Tagline
		val subtitleColor = AppTheme.getThemeStyle().textSecondary
		val subtitleSizeSp = 12.scaledSp
		val subtitleFontWeight = FontWeight.SemiBold
		Text(text = stringResource(R.string.WELCOME_TAGLINE),
                     color = subtitleColor,
                     fontSize = subtitleSizeSp,
                     fontWeight = subtitleFontWeight,
                     textAlign = TextAlign.Center,
                     modifier = Modifier.fillMaxWidth())
		VerticalSpacer(28.scaledDpInt)
	}
  /**
   * Padding comes before background in the chain, so the card color fills only the area inside the
   * 8-unit margin. zIndex 1 draws this item above siblings left at the default 0.
   */
  val planListLambda: @Composable LazyItemScope.() -> Unit = {
		val outerModifier = Modifier.zIndex(1f).then(Modifier.fillMaxWidth()).padding(horizontal = 8.scaledDpInt, vertical = 8.scaledDpInt)
			.background(AppTheme.getThemeStyle().cardBackground, RectangleShape)
		Column(modifier = outerModifier) {
			// The index passed with each title id picks the matching entry in
			// PlanRowComponents.iconResIds. Entry 0 becomes the header row.
			PlanRowComponents.titleResIds.forEachIndexed { index, titleResId ->
				PlanRowComponents.PlanRowContent(titleResId, index)
			}
		}
	}
}
