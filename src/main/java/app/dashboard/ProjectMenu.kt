/*
 * Builds a bottom-sheet menu of actions for one saved project. showProjectOptions picks the
 * actions that apply from the project's flags and wraps each in an EditingModel holding an icon, a
 * label and a key string. It then lays them out as a horizontally scrolling row of tiles drawn by
 * showOptionItem. A tapped tile only reports its key through onSelectedOption, and dismissing the
 * sheet calls onDismissCallback; nothing here hides the sheet when an option is picked.
 */
package app.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.compose.lambdas.VerticalSpacer
import app.theme.IconWithAlignment
import app.inapp.models.EditingModel
import app.media.serial.ProjectsEntity
import app.ui.theme.AppTheme
import app.ui.theme.ColorPalette
import app.talnedor.processors.scaledDpInt
import app.talnedor.processors.scaledSp

/**
 * Draws one square option tile with the icon above a centered 10-sp label. The 52-unit square plus
 * 2 units of outer padding on each side makes each tile 56 units wide. Because clickable comes
 * after padding in the chain, taps land in the area inside the 4-unit inset, while the background
 * fills the whole square.
 */
@Composable
fun showOptionItem(editingItem: EditingModel, onClick: () -> Unit) {
    Box(modifier = Modifier.padding(horizontal = scaledDpInt(2))) {
        Column(
            modifier = Modifier
                .width(scaledDpInt(52))
                .height(scaledDpInt(52))
                .align(Alignment.Center)
                .background(AppTheme.themeStyle.itemBackground, RoundedCornerShape(scaledDpInt(8)))
                .padding(horizontal = scaledDpInt(4), vertical = scaledDpInt(4))
                .clickable { onClick() },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            IconWithAlignment(editingItem.drawableId, scaledDpInt(20).value, AppTheme.themeStyle.black)
            VerticalSpacer(scaledDpInt(2))
            Text(
                text = editingItem.title,
                color = AppTheme.themeStyle.black,
                fontSize = scaledSp(10),
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Shows the action sheet for projectEntity and reports the chosen action's key.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showProjectOptions(
    projectEntity: ProjectsEntity,
    onSelectedOption: (String) -> Unit,
    onDismissCallback: () -> Unit
) {
    // skipPartiallyExpanded = true opens the sheet straight to full height, with no half-expanded
    // stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The list is rebuilt on every recomposition and has to be built here, inside composition,
    // because stringResource is composable. Insertion order is the tile order from left to right.
    val list = ArrayList<EditingModel>()
    // View is added only when templateCategory differs from the literal text "null".
    if (projectEntity.templateCategory != "null") {
        // The third argument is the key passed to onSelectedOption, so callers match against these
        // literal strings.
        list.add(EditingModel(R.drawable.cgp_playback_view_project, stringResource(R.string.view_technique), "View"))
    }
    list.add(EditingModel(R.drawable.cgp_simple_pen_filled, stringResource(R.string.neg_rename), "Edit"))
    if (!projectEntity.isWaterMarkRemoved) {
        list.add(EditingModel(R.drawable.cgp_credits, stringResource(R.string.fd_all_options), "No Logo"))
    }
    if (!projectEntity.isDuplicated) {
        list.add(EditingModel(R.drawable.cgp_duplicate, stringResource(R.string.duplicate_note), "Duplicate"))
    }
    list.add(EditingModel(R.drawable.cgp_new_background, stringResource(R.string.background_show), "Rename"))
    // Edit, Rename and Delete are always present, so the row holds three to six tiles. For
    // example, with templateCategory "null", the watermark removed and not yet duplicated, the
    // keys are "Edit", "Duplicate", "Rename", "Delete".
    list.add(EditingModel(R.drawable.cgp_remove, stringResource(R.string.user_remove), "Delete"))

    // The scrim is black at 30% alpha.
    ModalBottomSheet(
        onDismissRequest = { onDismissCallback() },
        sheetState = sheetState,
        containerColor = AppTheme.themeStyle.white,
        contentColor = AppTheme.themeStyle.white,
        scrimColor = ColorPalette.parseColor("#FF000000").copy(alpha = 0.3f),
    ) {
        // The fixed 80-unit height has to hold the project title and the tile row.
        Column(
            modifier = Modifier
                .height(scaledDpInt(80))
                .padding(horizontal = scaledDpInt(4))
                .align(Alignment.CenterHorizontally),
        ) {
            Text(
                text = projectEntity.draftFolder,
                modifier = Modifier.padding(start = scaledDpInt(6), bottom = scaledDpInt(4)),
                color = AppTheme.themeStyle.black,
                fontSize = scaledSp(12),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Start,
            )
            VerticalSpacer(scaledDpInt(6))
            // Six tiles need 6 × 56 + 5 × 4 = 356 units, so the row scrolls horizontally on
            // anything narrower.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(scaledDpInt(4)),
            ) {
                // The index is ignored, and each tile's click forwards its own item's key.
                list.forEachIndexed { _, listItem ->
                    showOptionItem(listItem) { onSelectedOption(listItem.key) }
                }
            }
        }
    }
}
