/*
 * Draws the settings body of a caption-generation sheet. From top to bottom it shows a title with
 * a close icon, a source-language row, a horizontal list of templates, a translated-language row,
 * a punctuation switch and a Generate button. The composable keeps no state of its own and only
 * reads and writes the MutableState holders it is given. The two language rows just set
 * localVideoUri or taskState to true, and Generate hands the current values of sourceLanguage,
 * selectedMode, showDiskCachePrompt and diskCacheExists to onGenerate.
 */
package app.captions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import components.AppSwitch
import dimens.scaledDp
import dimens.scaledSp
import modifiers.safeClickable
import app.ui.theme.AppColors
import theme.OnPrimary

/**
 * Because it extends ColumnScope, it can only be called inside a Column. It adds a single
 * full-width padded Column of its own.
 */
@Composable
fun ColumnScope.ModalSheetContent(
    colors: AppColors,
    onGenerate: (CaptionLanguage, CaptionJobState, CaptionLanguage?, Boolean) -> Unit,
    onClose: () -> Unit,
    localVideoUri: MutableState<Boolean>,
    sourceLanguage: MutableState<CaptionLanguage>,
    selectedMode: MutableState<CaptionJobState>,
    taskState: MutableState<Boolean>,
    showDiskCachePrompt: MutableState<CaptionLanguage?>,
    diskCacheExists: MutableState<Boolean>
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(scaledDp(16))
    ) {
        // The Box overlays the title and the close icon. The title stays centred across the full
        // width, and the icon is pinned to the end edge without pushing the title aside.
        Box(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(2131951797),
                modifier = Modifier.align(Alignment.Center),
                color = colors.textColor,
                fontSize = scaledSp(14),
                fontWeight = FontWeight.SemiBold
            )
            // Only calls onClose and changes none of the state holders.
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = "Close",
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(scaledDp(20))
                    .safeClickable { onClose() },
                tint = colors.textColor
            )
        }
        Spacer(modifier = Modifier.height(scaledDp(16)))
        // Modifier order sets the look and the tap area: clip before background rounds the tinted
        // fill, and clickable comes before padding so the padded area also responds. A tap only
        // sets localVideoUri to true. Writing true again to a holder that is already true does not
        // count as a change, so the caller has to reset it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(scaledDp(8)))
                .background(colors.primary.copy(alpha = 0.1f))
                .clickable { localVideoUri.value = true }
                .padding(horizontal = scaledDp(12), vertical = scaledDp(10)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(2131953123),
                color = colors.textColor,
                fontSize = scaledSp(12)
            )
            // weight(1f) gives the value the width left between label and arrow. maxLines = 1 with
            // End alignment keeps a long name on one line, flush against the arrow.
            Text(
                text = sourceLanguage.value.name,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = scaledDp(8)),
                color = colors.textColor.copy(alpha = 0.7f),
                fontSize = scaledSp(12),
                textAlign = TextAlign.End,
                maxLines = 1
            )
            Image(
                painter = painterResource(2131231448),
                contentDescription = "Select",
                modifier = Modifier.size(scaledDp(16))
            )
        }
        Spacer(modifier = Modifier.height(scaledDp(16)))
        Text(
            text = "Templates",
            color = colors.textColor,
            fontSize = scaledSp(12),
            fontWeight = FontWeight.SemiBold
        )
        Spacer(modifier = Modifier.height(scaledDp(8)))
        // captionModeItems fills the list and is handed selectedMode, the same holder that
        // Generate reads.
        LazyRow(horizontalArrangement = Arrangement.spacedBy(scaledDp(8))) {
            captionModeItems(selectedMode, colors)
        }
        Spacer(modifier = Modifier.height(scaledDp(16)))
        // Laid out like the source-language row, but a tap sets taskState to true instead.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(scaledDp(8)))
                .background(colors.primary.copy(alpha = 0.1f))
                .clickable { taskState.value = true }
                .padding(horizontal = scaledDp(12), vertical = scaledDp(10)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "Translated language",
                color = colors.textColor,
                fontSize = scaledSp(12)
            )
            // When showDiskCachePrompt is null the row reads "None", and Generate then passes null
            // as the translated language.
            Text(
                text = showDiskCachePrompt.value?.name ?: "None",
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = scaledDp(8)),
                color = colors.textColor.copy(alpha = 0.7f),
                fontSize = scaledSp(12),
                textAlign = TextAlign.End,
                maxLines = 1
            )
            Image(
                painter = painterResource(2131231448),
                contentDescription = "Select",
                modifier = Modifier.size(scaledDp(16))
            )
        }
        Spacer(modifier = Modifier.height(scaledDp(16)))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = scaledDp(4)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "Add punctuation marks",
                color = colors.textColor,
                fontSize = scaledSp(12)
            )
            // The switch is controlled: it shows diskCacheExists.value and writes each toggle back
            // to it. That Boolean is the last argument sent to onGenerate.
            AppSwitch(
                checked = diskCacheExists.value,
                onCheckedChange = { diskCacheExists.value = it }
            )
        }
        Spacer(modifier = Modifier.height(scaledDp(24)))
        // Like the rows, clip comes before background so the filled button is rounded, and
        // clickable makes the whole 36-high shape the tap target.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(scaledDp(36))
                .clip(RoundedCornerShape(scaledDp(12)))
                .background(colors.primary)
                .clickable {
                    // The values are read when the tap happens, not when the lambda is created.
                    // Whatever the holders contain at that moment is what gets sent.
                    onGenerate(
                        sourceLanguage.value,
                        selectedMode.value,
                        showDiskCachePrompt.value,
                        diskCacheExists.value
                    )
                },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "Generate",
                color = OnPrimary,
                fontSize = scaledSp(12),
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
        }
        Spacer(modifier = Modifier.height(scaledDp(8)))
    }
}
