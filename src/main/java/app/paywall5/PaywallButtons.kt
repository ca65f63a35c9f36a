/*
 * Lays out the lower paywall panel as a column on the theme's screen background: a tab-like card
 * holding the action row, then ContinueFooter. The card is pushed 80 scaled dp from the left and
 * rounds only its left corners. The card's debouncedClickable calls onCancel, the restore label
 * inside it calls onRestore, and plan choice reaches onSelection through an
 * OptionSelectionHandler.
 */
package app.paywall5

import app.compose.lambdas.HorizontalSpacer
import app.compose.lambdas.VerticalSpacer
import app.compose.lambdas.debouncedClickable
import app.inapp.models.InAppOptionModel
import app.ui.theme.AppTheme
import dimens.scaledDp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

@Composable
fun showPaywallButtons(
    type: String = "sub",
    onCancel: () -> Unit,
    onRestore: () -> Unit,
    onSelection: (InAppOptionModel) -> Unit,
) {
    val selectedProduct = remember { mutableIntStateOf(0) }

    //---------------------LAYOUT MAIN CONTAINER---------------------
    //--------------------------------------------
    Column(
        modifier = Modifier
            .background(AppTheme.getThemeStyle().screenBackground),

        ) {
        // This spacer plus the row's 16 dp top padding puts 24 scaled dp above the card, and the 6
        // dp bottom padding plus the 4 dp spacer below leave 10.
        VerticalSpacer(scaledDp(8))

        Row (
            modifier = Modifier
                .padding(top = scaledDp(16), bottom = scaledDp(6))
        )  {
            HorizontalSpacer(scaledDp(80))
            Box(
                modifier = Modifier
                    .debouncedClickable(onClick = { onCancel() })
                    .background(
                        AppTheme.getThemeStyle().cardBackground,
                        RoundedCornerShape(topStart = scaledDp(16), bottomStart = scaledDp(16))
                    )
                    .clip(RoundedCornerShape(topStart = scaledDp(16), bottomStart = scaledDp(16)))
            ) {
                // The restore label has its own handler; the Box's click covers the rest of the
                // row.
                showPaywallActionRow(onRestore)
            }
        }
        // The handler below is remembered with onSelection as its key, so ContinueFooter keeps one
        // instance until that callback changes.
        VerticalSpacer(scaledDp(4))

        //---------------------------------------
        ContinueFooter(remember(onSelection) { OptionSelectionHandler(onSelection) })

        //------END MAIN COLUMN CONTENT------
    }

    //------END ROOT COLUMN------
}
