/*
 * Draws the brush toolbar: a row of three round tool buttons above a size slider. It holds no
 * state of its own, so the caller owns the current tool and brush size and learns of each change
 * through callbacks. BrushToolbar gives each ToolButton an icon, a resource label and a flag for
 * whether it matches currentTool, and ToolButton turns that flag into a border and a primary tint.
 */
package app.editor.panel

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import app.talnedor.ui2.DrawTool
import app.editor.SettingSlider
import app.icons.brushIcon
import app.icons.eraserIcon
import app.icons.resetIcon
import dimens.sdp
import dimens.ssp
import app.ui.theme.appColors

/**
 * The selected tool and the brush size come in as plain values, and taps and slider moves go back
 * out through the callbacks, so the toolbar only shows a change after the caller recomposes it
 * with the new values.
 */
@Composable
fun BrushToolbar(
    currentTool: DrawTool,
    brushSize: Float,
    canUndo: Boolean,
    canRedo: Boolean,
    onToolChange: (DrawTool) -> Unit,
    onBrushSizeChange: (Float) -> Unit,
    onUndo: () -> Unit,
    onRedo: () -> Unit,
    onReset: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 8.sdp, vertical = 16.sdp),
        verticalArrangement = Arrangement.spacedBy(16.sdp)
    ) {
        // SpaceEvenly leaves equal gaps between the buttons and also before the first and after
        // the last, all inside the 16 sdp side padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.sdp),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // Brush
            ToolButton(
                icon = brushIcon(),
                label = stringResource(2131951775),
                selected = currentTool == DrawTool.BRUSH,
                onClick = { onToolChange(DrawTool.BRUSH) }
            )

            // Eraser
            ToolButton(
                icon = eraserIcon(),
                label = stringResource(2131952298),
                selected = currentTool == DrawTool.ERASER,
                onClick = { onToolChange(DrawTool.ERASER) }
            )

            // Reset
            ToolButton(
                icon = resetIcon(),
                label = stringResource(2131953034),
                selected = false,
                onClick = onReset
            )
        }

        // Each new slider value goes straight to onBrushSizeChange and no copy is kept here, so
        // the thumb only stays where it is dragged once the caller passes the updated brushSize
        // back in.
        SettingSlider(
            stringResource(2131951776),
            "Brush",
            brushSize,
            10f,
            100f,
            90,
            showLabel = true
        ) { onBrushSizeChange(it) }
    }
}

/**
 * The selected flag changes only how the button looks: it picks the border and the tint of both
 * icon and label. The click handler runs either way, so tapping the tool that is already selected
 * still calls onClick. Reset always passes selected = false, so it is never highlighted.
 */
@Composable
fun ToolButton(
    icon: ImageVector,
    label: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(4.sdp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(36.sdp)
                .clip(CircleShape)
                .background(appColors().surfaceVariant)
                .then(
                    if (selected) Modifier.border(1.sdp, appColors().primary, CircleShape)
                    else Modifier
                ),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = icon,
                contentDescription = label,
                modifier = Modifier.size(24.sdp),
                tint = if (selected) appColors().primary else appColors().textSecondary
            )
        }
        Spacer(modifier = Modifier.height(4.sdp))
        Text(
            text = label,
            color = if (selected) appColors().primary else appColors().textSecondary,
            fontSize = 10.ssp,
            maxLines = 1
        )
    }
}
