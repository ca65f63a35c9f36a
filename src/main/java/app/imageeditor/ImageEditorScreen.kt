/*
 * Renders the image editor by collecting the view model's UI state as Compose state and laying it
 * out as a top bar, a central content box and a sliding bottom panel. The content box shows a
 * before/after comparison, a brush canvas for the manual edit mode, a plain processed-image view
 * or a placeholder text. A comparison toggle and a status overlay or dialog are stacked over it.
 * User actions go back through view model calls (exportImage, onStroke, toggleComparison) and the
 * onBack callback, and every visual change comes from a new uiState emission.
 */
package app.imageeditor

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CompareArrows
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.R
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.viewmodel.ImageEditorViewModel
import app.talnedor.overlay.ProcessingOverlay
import app.talnedor.ui.EditorCanvas
import app.talnedor.ui.ProcessedImage
import app.talnedor.ui.ComparisonContent
import app.talnedor.ui2.EditorTopBar
import dialogs.AppDialog
import app.ui.theme.AppTheme
import dimens.scaledDp
import dimens.scaledSp
import app.util.UiUtils

@Composable
fun ImageEditorScreen(
    viewModel: ImageEditorViewModel,
    onBack: () -> Unit
) {
    // Each uiState emission recomposes the screen. Because `state` is a delegated property, null
    // checks on its fields do not smart-cast, which is why the code below uses `!!` and local
    // copies.
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current

    // Catches the system back press for the whole screen and sends it to the same callback as the
    // top bar's back action.
    BackHandler { onBack() }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.getThemeStyle().background, RectangleShape)
    ) {
        // Sets whether the top bar shows its finished look. It is true only for the COMPLETED
        // status.
        val isCompleted = state.processingState == EditorStatus.COMPLETED

        // 1. TOP BAR
        // The right-hand action saves the result (the view model has no back handling of its own).
        EditorTopBar(
            isDone = isCompleted,
            isEditing = state.isAutoEnabled,
            onBack = { onBack() },
            onSave = { viewModel.exportImage() }
        )

        // 2. CONTENT AREA
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .clipToBounds(),
            contentAlignment = Alignment.Center
        ) {
            // The comparison needs both bitmaps. If either is null, the screen falls through to
            // the single-image path even while showComparison is true.
            if (
                state.showComparison &&
                state.originalBitmap != null &&
                state.compositedBitmap != null
            ) {
                ComparisonContent(
                    beforeImage = state.originalBitmap!!.asImageBitmap(),
                    afterImage = state.compositedBitmap!!.asImageBitmap(),
                    modifier = Modifier.fillMaxSize()
                )
            } else {
                // Null safety check for the content
                val outputBitmap = state.compositedBitmap
                // Copying the bitmap into a local value allows a smart cast, so this branch reads
                // one consistent bitmap.
                if (outputBitmap != null) {
                    // The ratio is width divided by height, so a 1080x1920 bitmap gives 0.5625.
                    // With fillMaxWidth, the box height becomes the width divided by 0.5625, which
                    // keeps the image's proportions and centres it.
                    val imageAspectRatio = outputBitmap.width.toFloat() / outputBitmap.height

                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(imageAspectRatio)
                            .align(Alignment.Center)
                    ) {
                        // The brush canvas is used for the manual tab with any tool; every
                        // other tab gets the tap view.
                        if (
                            state.editMode == EditMode.MANUAL
                        ) {
                            // The same bitmap is passed as both source and result. The mask uses
                            // currentMask and falls back to originalMask when currentMask is null.
                            EditorCanvas(
                                sourceBitmap = outputBitmap,
                                resultBitmap = outputBitmap,
                                maskBitmap = state.currentMask ?: state.originalMask,
                                currentTool = state.selectedTool,
                                brushSize = state.brushSize,
                                paths = state.brushPaths,
                                history = state.erasePaths,
                                onStrokeComplete = { stroke -> viewModel.onStroke(stroke) },
                                modifier = Modifier.fillMaxSize()
                            )
                        } else {
                            // Taps are forwarded with the view size so the view model can map them
                            // onto the bitmap.
                            // The view model takes no taps on the picture, so its drags go nowhere.
                            ProcessedImage(
                                bitmap = outputBitmap,
                                onSwipeUpOrDown = { _, _, _ -> },
                                modifier = Modifier.fillMaxSize()
                            )
                        }
                    }
                } else {
                    // This text appears whenever there is no composited bitmap, whatever the
                    // processing state is. A status overlay below may still be drawn over it.
                    Text(
                        text = stringResource(R.string.no_image_loaded),
                        color = Color.White.copy(alpha = 0.5f),
                        fontSize = scaledSp(14)
                    )
                }
            }

            // 3. TOGGLE BUTTON
            if (state.isAutoEnabled &&
                state.originalBitmap != null &&
                state.compositedBitmap != null) {

                // The toggle appears only when auto is enabled and both bitmaps exist, which
                // matches the condition of the comparison branch. Padding comes before size and
                // clickable, so only the 28-unit circle reacts to taps and the margin does not.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(scaledDp(8))
                        .size(scaledDp(28))
                        .clickable { viewModel.toggleComparison() }
                        .background(AppTheme.getThemeStyle().surface, CircleShape)
                        .border(2.dp, AppTheme.getThemeStyle().accent, CircleShape)
                ) {
                    // Shows the Visibility icon while the comparison is on and CompareArrows
                    // otherwise.
                    Icon(
                        imageVector = if (state.showComparison) Icons.Filled.Visibility else Icons.Filled.CompareArrows,
                        contentDescription = "Toggle Comparison",
                        modifier = Modifier
                            .size(scaledDp(18))
                            .align(Alignment.Center),
                        tint = AppTheme.getThemeStyle().accent
                    )
                }
            }

            // 5. STATUS SECTION
            when (state.processingState.ordinal) {
                // The branch is chosen by the status constant's ordinal (its declaration
                // position). Reordering or inserting EditorStatus constants therefore changes
                // which overlay appears. Ordinals 0 and 3, and any above 6, draw nothing. Every
                // overlay gets a fixed progress of 0f.
                1 -> ProcessingOverlay(stringResource(R.string.bg_removing), 0f)
                2 -> ProcessingOverlay(stringResource(R.string.image_processing), 0f)
                4 -> ProcessingOverlay(stringResource(R.string.background_removed), 0f)
                5 -> {
                    val savedUri = viewModel.savedImageUri
                    // The dialog waits until the view model holds a saved URI, so this status
                    // alone shows nothing.
                    if (savedUri != null) {
                        // Back presses and outside taps do not close the dialog, and
                        // onDismissRequest does nothing. That leaves SaveSuccessContent's onBack
                        // as the way out.
                        AppDialog(
                            dismissOnBackPress = false,
                            dismissOnClickOutside = false,
                            onDismissRequest = {}
                        ) {
                            SaveSuccessContent(uri = savedUri, onBack = onBack)
                        }
                        // Because the key is Unit, the toast shows once when this branch enters
                        // composition, not on each recomposition. Leaving this status and coming
                        // back shows it again.
                        LaunchedEffect(Unit) {
                            UiUtils.showToastById(context, R.string.image_saved)
                        }
                    }
                }
                6 -> {
                    val error = state.error
                    if (error != null) {
                        // Because the effect is keyed by the message, each different error shows
                        // one long toast. Identical text does not toast again while this branch
                        // stays composed.
                        LaunchedEffect(error) {
                            Toast.makeText(context, error, Toast.LENGTH_LONG).show()
                        }
                    }
                }
                else -> {}
            }
        }

        // Bottom controls, hidden while loading, on error or without an image
        AnimatedVisibility(
            visible = state.processingState != EditorStatus.LOADING &&
                state.processingState != EditorStatus.ERROR &&
                state.originalBitmap != null,
            enter = slideInVertically { it },
            exit = slideOutVertically { it }
        ) {
            // The panel stays visible during processing and after saving, and hides only while
            // loading, on error or without an original bitmap. It receives the whole state and
            // view model, and it slides in and out by its own full height.
            EditorBottomPanel(
                context = context,
                state = state,
                viewModel = viewModel
            )
        }
    }
}
