/*
 * Draws the free-trial row of the paywall list: a rounded card holding a label and a toggle,
 * followed by a fixed spacer. The toggle receives the caller's isFreeSelected state directly, and
 * the callback handed to it writes selectedIndex as 1 for free trial and 0 otherwise, keeping both
 * states in step.
 */
package paywall

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import dimens.scaledDpInt
import dimens.scaledSp
import app.compose.lambdas.VerticalSpacer
import app.ui.theme.appColors
import paywall.SelectionToggle as SwitchItem
import com.melbemex.shortvideos.maker.templates.editor.R

@Composable
fun LazyItemScope.SliderItemContent(
    isFreeSelected: MutableState<Boolean>,
    switchColor: Color,
    selectedIndex: MutableIntState,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(appColors().cardBackground, RoundedCornerShape(10.scaledDpInt()))
            .padding(
                horizontal = 12.scaledDpInt(),
                vertical = 10.scaledDpInt()
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val s = stringResource(R.string.free_trial_enabled)

        // A weight of 1 lets the label take all leftover width, which pushes the toggle to the
        // row's end.
        Text(
            s, modifier = Modifier.weight(1f),
            fontWeight = FontWeight.SemiBold,
            color = appColors().textPrimary,
            fontSize = 11.scaledSp()
        )

        // Remembered without keys, so the lambda keeps the selectedIndex state from the first
        // composition; true stores 1 and false stores 0.
        val onActionS = remember {
            { freeSelected: Boolean ->
                selectedIndex.intValue = if (freeSelected) 1 else 0
            }
        }
        SwitchItem(isFreeSelected, switchColor, onActionS)
    }

    // Spacing below the free-trial row
    VerticalSpacer(10.scaledDpInt())

}
