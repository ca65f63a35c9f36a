/*
 * Builds an image editor's editing panel in Compose. EditorPanel reads uiState.editMode and shows
 * either ModeSelector, which offers Auto and Manual choices, or, in MANUAL mode, ContentPanel with
 * back, undo, redo, clear and the brush ToolOptions. None of these functions keeps state of its
 * own: each draws from the ImageEditorState passed in and sends every user action to an
 * ImageEditorViewModel method. What appears next depends on the state the caller passes in after
 * those calls.
 */
@file:JvmName("EditorComposables")

package app.talnedor.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.editor.SettingSlider
import app.editor.panel.ToolButton
import app.icons.autoIcon
import app.icons.backIcon
import app.icons.brushIcon
import app.icons.clearIcon
import app.icons.closeIcon
import app.icons.eraserIcon
import app.icons.manualIcon
import app.icons.redoIcon
import app.icons.undoIcon
import app.imageeditor.BrushTool
import app.imageeditor.EditMode
import app.imageeditor.ImageEditorState
import dimens.scaledDp
import dimens.scaledSp
import app.ui.theme.AppTheme
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.viewmodel.ImageEditorViewModel

/**
 * Draws the manual-mode header row (back, title, undo, redo, clear) above a divider and the tool
 * options. ToolOptions gets plain values and lambdas, so it does not depend on the view model.
 */
@Composable
fun ContentPanel(viewModel: ImageEditorViewModel, uiState: ImageEditorState) {

    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = scaledDp(8), vertical = scaledDp(4)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Back leaves manual mode through exitManualMode, and EditorPanel shows ModeSelector
            // once editMode is no longer MANUAL.
            IconButton(onClick = { viewModel.exitManualMode() }) {
                Icon(imageVector = backIcon(), contentDescription = null)
            }
            Text(
                text = stringResource(2131952642),
                color = AppTheme.colors.textPrimary,
                fontSize = scaledSp(12),
                fontWeight = FontWeight.Medium
            )
            Row(horizontalArrangement = Arrangement.spacedBy(scaledDp(4))) {
                // Undo and redo are disabled while their stacks are empty, so these buttons only
                // reach the view model when there is something to undo or redo.
                IconButton(onClick = { viewModel.undo() }, enabled = uiState.undoStack.isNotEmpty()) {
                    Icon(imageVector = undoIcon(), contentDescription = null)
                }
                IconButton(onClick = { viewModel.redo() }, enabled = uiState.redoStack.isNotEmpty()) {
                    Icon(imageVector = redoIcon(), contentDescription = null)
                }
                // Reads the view model's current state rather than the passed-in snapshot
                if (viewModel.uiState.value.brushPaths.isNotEmpty()) {
                    // While there are no brush paths, the clear button is left out of the layout
                    // entirely rather than shown disabled.
                    IconButton(onClick = { viewModel.clear() }) {
                        Icon(imageVector = clearIcon(), contentDescription = null)
                    }
                }
            }
        }

        HorizontalDivider(thickness = 1.dp, color = AppTheme.colors.divider)

        // Closing the tool options also calls clear, the same action as the header's clear button.
        ToolOptions(
            tool = uiState.selectedTool,
            brushSize = uiState.brushSize,
            onToolChange = { viewModel.selectTool(it) },
            onSizeChange = { viewModel.setBrushSize(it) },
            onClose = { viewModel.clear() }
        )
    }
}

/**
 * Stateless tool picker: the selected highlight comes only from tool, and every change is reported
 * through the callbacks. The caller must pass the new tool and size back in for the UI to update.
 * For example, tapping Eraser calls onToolChange(BrushTool.ERASER), but the Eraser button stays
 * unselected until tool arrives as ERASER.
 */
@Composable
fun ToolOptions(
    tool: BrushTool, brushSize: Float,
    onToolChange: (BrushTool) -> Unit, onSizeChange: (Float) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first in the chain, so fillMaxWidth and the 16 padding are added
    // after whatever it already sets.
    Column(
        modifier = modifier.fillMaxWidth().padding(scaledDp(16)),
        verticalArrangement = Arrangement.spacedBy(scaledDp(12))
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = scaledDp(16)),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            ToolButton(
                icon = brushIcon(),
                label = stringResource(2131951775),
                selected = tool == BrushTool.BRUSH,
                onClick = { onToolChange(BrushTool.BRUSH) }
            )
            ToolButton(
                icon = eraserIcon(),
                label = stringResource(2131952298),
                selected = tool == BrushTool.ERASER,
                onClick = { onToolChange(BrushTool.ERASER) }
            )
            // The close entry is never shown as selected and only fires onClose.
            ToolButton(
                icon = closeIcon(),
                label = stringResource(2131953034),
                selected = false,
                onClick = { onClose() }
            )
        }

        // The slider shows brushSize and forwards each new value to onSizeChange. Nothing here
        // clamps or stores it.
        SettingSlider(stringResource(2131951776), "Brush", brushSize, 5f, 50f, 100, showLabel = false) { onSizeChange(it) }
    }
}

/**
 * Shows the Auto and Manual choices side by side. Tapping either one calls the matching view model
 * method rather than changing editMode here.
 */
@Composable
fun ModeSelector(
    viewModel: ImageEditorViewModel,
    uiState: ImageEditorState
) {
    // fillMaxSize followed by wrapContentSize(Center) takes all the space offered and then centres
    // the content inside it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .wrapContentSize(Alignment.Center)
            .padding(scaledDp(16))
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            val editMode = uiState.editMode
            // clickable comes before padding, so the tap area includes the 4 padding around the
            // icon and label.
            Column(
                modifier = Modifier
                    .clickable { viewModel.enableAutoMode() }
                    .padding(scaledDp(4)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // clip comes before background, so the surface colour is drawn as a circle. The
                // border also uses CircleShape, so it follows the same outline.
                Box(
                    modifier = Modifier
                        .size(scaledDp(44))
                        .clip(CircleShape)
                        .background(AppTheme.colors.surface)
                        .then(
                            // The selected mode gets a border
                            if (editMode == EditMode.AUTO) {
                                Modifier.border(scaledDp(1), AppTheme.colors.primary, CircleShape)
                            } else {
                                Modifier
                            }
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = autoIcon(),
                        contentDescription = "Auto",
                        modifier = Modifier.size(scaledDp(24)),
                        tint = if (editMode == EditMode.AUTO) AppTheme.colors.primary else AppTheme.colors.secondary
                    )
                }
                Spacer(modifier = Modifier.height(scaledDp(4)))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The label colour uses the same AUTO check as the icon tint, so the icon and
                    // text change colour together.
                    Text(
                        text = stringResource(2131951748),
                        color = if (editMode == EditMode.AUTO) AppTheme.colors.primary else AppTheme.colors.secondary,
                        fontSize = scaledSp(12),
                        maxLines = 1
                    )
                    Spacer(modifier = Modifier.width(scaledDp(4)))
                    Image(
                        painter = painterResource(2131231266),
                        contentDescription = null,
                        modifier = Modifier.size(scaledDp(16))
                    )
                }
            }
            // Unlike the Auto option, this one has no border, and its icon and text use the
            // secondary colour whatever editMode is.
            Column(
                modifier = Modifier
                    .clickable { viewModel.setManualMode() }
                    .padding(scaledDp(4)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(
                    modifier = Modifier
                        .size(scaledDp(44))
                        .clip(CircleShape)
                        .background(AppTheme.colors.surface),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = manualIcon(),
                        contentDescription = "Manual",
                        modifier = Modifier.size(scaledDp(24)),
                        tint = AppTheme.colors.secondary
                    )
                }
                Spacer(modifier = Modifier.height(scaledDp(4)))
                Text(
                    text = stringResource(2131952641),
                    color = AppTheme.colors.secondary,
                    fontSize = scaledSp(12),
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Switches on editMode: MANUAL shows ContentPanel, and every other mode, including AUTO, shows
 * ModeSelector. The caller's modifier is applied to the wrapping Box.
 */
@Composable
fun EditorPanel(
    viewModel: ImageEditorViewModel,
    uiState: ImageEditorState,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier) {
        if (uiState.editMode == EditMode.MANUAL) {
            ContentPanel(viewModel, uiState)
        } else {
            ModeSelector(viewModel, uiState)
        }
    }
}
