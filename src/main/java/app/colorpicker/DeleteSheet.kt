/*
 * Renders a confirmation column: a title string, then a row of two pill-shaped text buttons drawn
 * by the private SheetButton. Cancel sits on the surface colour and Delete on the accent with
 * white text.
 */
package app.colorpicker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.compose.lambdas.debouncedClickable
import app.ui.theme.AppTheme
import com.melbemex.shortvideos.maker.templates.editor.R
import dimens.scaledDp
import dimens.scaledSp

/**
 * The layer panel's delete sheet (its toolbar's Delete): asks before the selected layer goes.
 * Delete hands on to [onDelete], Cancel to [onCancel].
 */
@Composable
fun DeleteSheet(onDelete: () -> Unit, onCancel: () -> Unit) {
    // Read once here and shared by the title and both buttons.
    val theme = AppTheme.getThemeStyle()
    Column(Modifier.fillMaxWidth().padding(horizontal = scaledDp(12), vertical = scaledDp(8)), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(R.string.delete_confirm_title), color = theme.textColor, fontSize = scaledSp(12), fontWeight = FontWeight.SemiBold)
        // SpaceEvenly splits the row's free width into equal gaps around and between the two
        // buttons, so the pair stays centred whatever the label lengths.
        Row(Modifier.fillMaxWidth().padding(top = scaledDp(8)), horizontalArrangement = Arrangement.SpaceEvenly) {
            SheetButton(stringResource(R.string.cancel), theme.surfaceColor, theme.textColor, onCancel)
            SheetButton(stringResource(R.string.delete), theme.accent, Color.White, onDelete)
        }
    }
}

/**
 * One pill button: the label's text on a rounded fill, with the click covering the whole pill.
 */
@Composable
private fun SheetButton(label: String, fill: Color, textColor: Color, onClick: () -> Unit) {
    // Background and click come before the padding, so both the fill and the touch area include
    // the inner 20 by 6 scaled dp around the label. Moving the padding first would turn it into a
    // transparent margin outside the pill.
    Text(
        label, color = textColor, fontSize = scaledSp(12),
        modifier = Modifier.background(fill, RoundedCornerShape(scaledDp(14)))
            .debouncedClickable(onClick = onClick).padding(horizontal = scaledDp(20), vertical = scaledDp(6))
    )
}
