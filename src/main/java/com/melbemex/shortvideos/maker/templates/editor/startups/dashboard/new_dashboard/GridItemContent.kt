/*
 * Each call draws the cell for one index of templates: a frame sized by the format's ratio, then a
 * name line and a ratio line. The highlight comes from comparing the cell's format with the shared
 * onSelectedTemplate state, so one write to that state redraws every cell's border and name
 * weight. The click path goes through a ReelFormatSelectAction that is remembered per format.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.compose.lambdas.debouncedClickable
import app.models.FrameSize
import app.ui.theme.AppTheme
import dimens.sdp
import dimens.ssp

/**
 * One export format of the "create video" sheet: a frame drawn in the format's ratio with its
 * name and ratio under it. A tap stores the format as the chosen one (ReelFormatSelectAction), so
 * the sheet hands it on, and marks a file choice as pending.
 */
class GridItemContent(
    private val templates: List<FrameSize>,
    private val context: Context,
    private val openFrom: String,
    private val isSelecting: MutableState<Boolean>,
    private val isPremium: MutableState<Boolean>,
    private val onSelectedTemplate: MutableState<FrameSize?>
) {
    @Composable
    operator fun invoke(index: Int) {
        // An index outside templates throws here.
        val frameSize = templates[index]
        val colors = AppTheme.getThemeStyle()
        // Compared with ==, so FrameSize's own equality decides which cell is highlighted; a null
        // selection highlights none.
        val selected = onSelectedTemplate.value == frameSize
        // Keyed on the format, so the same action object is kept across recompositions and is
        // replaced only when this index now holds a different format.
        val onClick = remember(frameSize) { ReelFormatSelectAction(onSelectedTemplate, frameSize, isSelecting) }
        Column(
            modifier = Modifier
                .padding(horizontal = 4.sdp)
                .width(64.sdp)
                .debouncedClickable { onClick.invoke() },
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(4.sdp)
        ) {
            // Missing sides count as 1, and the height side is raised to at least 1, so there is
            // no division by zero: 9:16 gives 0.5625 and 16:0 gives 16.
            val ratio = (frameSize.ratioX ?: 1).toFloat() / (frameSize.ratioY ?: 1).coerceAtLeast(1)
            // The frame is 48 units tall and its width comes from the ratio clamped to 0.3..3, so
            // 9:16 is 27 wide and 16:0 is drawn 144 wide. The border takes the accent colour only
            // when this cell is selected.
            Column(
                modifier = Modifier
                    .height(48.sdp)
                    .aspectRatio(ratio.coerceIn(0.3f, 3f))
                    .background(colors.cardBackground, RoundedCornerShape(4.sdp))
                    .border(1.sdp, if (selected) colors.accent else colors.outline, RoundedCornerShape(4.sdp))
            ) {}
            Text(
                text = frameSize.name.orEmpty(),
                color = colors.textColor,
                fontSize = 10.ssp,
                fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
                maxLines = 1
            )
            // A missing side prints as nothing, so a format with only ratioX 4 shows "4:".
            Text(
                text = "${frameSize.ratioX ?: ""}:${frameSize.ratioY ?: ""}",
                color = colors.secondaryText,
                fontSize = 9.ssp,
                maxLines = 1
            )
        }
    }
}
