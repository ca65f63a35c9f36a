package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import colors.DurationTextColor
import dimens.sdp
import dimens.ssp
import app.media.serial.FileSelectionModel
import app.compose.lambdas.debouncedClickable
import palette.cardColorForIndex
import progress.CaptionProgressIndicator
import theme.OverlayColor
import app.prefs.createVideoFrame
import app.util.UiUtils

/**
 * One 52.sdp square card for a selected file. A debounced click passes the file to onRemove.
 */
@Composable
fun MediaSelectionContent(
    context: Context,                              // context for creating video frames
    selectionModel: FileSelectionModel,            // selected clip/image file info
    index: Int,                                    // position index in list
    videoProjectType: String,                      // originating screen ("Create" or other)
    onRemove: (FileSelectionModel) -> Unit         // callback invoked with the file when the card is clicked
) {

    // The thumbnail is built from path, while the spinner and corner icon depend only on
    // uriString.
    val videoFrame = createVideoFrame(
        uri = selectionModel.path,   // use file path to create thumbnail
        context = context             // pass Android context
    )

    // Box layout stacking the card, its overlay and indicators
    Box(
        modifier = Modifier.padding(horizontal = 4.sdp)     // horizontal spacing between cards
    ) {

        // Progress indicator shown once the file has a uri
        if (selectionModel.uriString.isNotEmpty()) {
            // Box draws children in order, so the card and overlay that follow paint on top of
            // this 14.sdp centred indicator.
            Box(
                modifier = Modifier
                    .size(14.sdp)
                    .align(Alignment.Center)
            ) {
                CaptionProgressIndicator()
            }
        }

        // Thumbnail card, clicking passes the file to the callback
        Card(
            modifier = Modifier
                .debouncedClickable(onClick = { onRemove(selectionModel) })
                .height(52.sdp)
                .width(52.sdp),
            shape = RoundedCornerShape(4.sdp),
            colors = CardDefaults.cardColors(containerColor = cardColorForIndex(index))
        ) {
            MediaGridCardContent(videoFrame).Content()
        }

        // Semi-transparent overlay with the duration text
        Box(
            modifier = Modifier
                .height(52.sdp)
                .width(52.sdp)
                .background(OverlayColor.copy(alpha = 0.3f), RoundedCornerShape(4.sdp))
                .align(Alignment.Center)
        ) {
            // Only the exact, case-sensitive string "Create" selects uriDuration. Any other value
            // shows clipFileDuration.
            val text = if (videoProjectType == "Create") {
                UiUtils.roundToOneDecimal(selectionModel.uriDuration).toString()
            } else {
                UiUtils.roundToOneDecimal(selectionModel.clipFileDuration).toString()
            }

            Text(
                text = text,
                modifier = Modifier.align(Alignment.Center),
                color = DurationTextColor,
                fontSize = 10.ssp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
        }

        // Icon at the top end once the file has a uri
        if (selectionModel.uriString.isNotEmpty()) {
            // Drawn last, so it sits above the overlay. Padding is applied after size, so 18.sdp
            // minus 2.sdp per side leaves the image 14.sdp.
            Image(
                painter = painterResource(2131231350),
                contentDescription = null,
                modifier = Modifier
                    .size(18.sdp)
                    .padding(2.sdp)
                    .align(Alignment.TopEnd)
            )
        }
    }
}
