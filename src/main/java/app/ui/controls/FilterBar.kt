/*
 * Draws a fixed-height horizontal bar with two equally wide rounded buttons: a secondary one on
 * the left that clears or closes, and a primary one on the right that applies. Both buttons share
 * the same height, padding, corner clip and text size. Taps go straight to the caller's callbacks
 * with no ripple. The bar holds no state of its own, so filterCount alone decides the left
 * button's label and the flag passed to onClear.
 */
package app.ui.controls

import com.melbemex.shortvideos.maker.templates.editor.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import modifiers.noRippleClickable as clickableNoRipple
import modifiers.roundedClip as clipRounded
import dimens.scaledDp
import dimens.scaledSp
import androidx.compose.ui.text.font.FontWeight
import theme.SecondaryButtonText
import app.ui.theme.appColors
import units.fixedSp

/**
 * onClear receives true when at least one filter is counted and the left button reads as clear. It
 * receives false when filterCount is zero or negative and the button reads as close, so the caller
 * must handle both meanings.
 */
@Composable
fun FilterBar(filterCount: Int, onClear: (Boolean) -> Unit, onApplyFilter: () -> Unit) {
  Row(
      modifier =
          Modifier.padding(
                  horizontal = scaledDp(6),
                  vertical = scaledDp(6),
              )
              .fillMaxWidth()
              .height(scaledDp(38)),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically,
  ) {
    // weight(1f) on both boxes splits the row's width evenly after each box's 8dp horizontal
    // padding. Each 32dp box sits centred inside the 38dp row.
    Box(
        modifier =
            Modifier.padding(horizontal = scaledDp(8))
                .height(scaledDp(32))
                .weight(1f)
                .clipRounded(16)
                .background(appColors().secondaryButton)
                .clickableNoRipple { onClear(filterCount > 0) },
        contentAlignment = Alignment.Center,
    ) {
      // The label and the onClear flag use the same filterCount > 0 test, so the text the user
      // reads always matches the flag the caller receives.
      Text(
          text = if (filterCount > 0) stringResource(R.string.btn_clear) else stringResource(R.string.btn_close),
          modifier = Modifier.padding(horizontal = scaledDp(12), vertical = scaledDp(6)),
          color = SecondaryButtonText,
          fontSize = scaledSp(13),
          fontWeight = FontWeight.Normal,
          letterSpacing = fixedSp(1),
          maxLines = 1,
      )
    }
    Box(
        modifier =
            Modifier.padding(horizontal = scaledDp(8))
                .height(scaledDp(32))
                .weight(1f)
                .clipRounded(16)
                .background(appColors().primaryButton)
                .clickableNoRipple { onApplyFilter() },
        contentAlignment = Alignment.Center,
    ) {
      // maxLines = 1 keeps a long label on a single line inside the fixed 32dp height.
      Text(
          text = stringResource(R.string.apply_label),
          modifier = Modifier.padding(horizontal = scaledDp(12), vertical = scaledDp(6)),
          color = appColors().onPrimaryButton,
          fontSize = scaledSp(13),
          fontWeight = FontWeight.Bold,
          letterSpacing = fixedSp(1),
          maxLines = 1,
      )
    }
  }
}
