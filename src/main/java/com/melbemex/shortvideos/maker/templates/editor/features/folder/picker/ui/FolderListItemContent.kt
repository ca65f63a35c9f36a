/*
 * Renders one entry of the folder list: a cropped thumbnail, the folder name, an item count for
 * the active tab, and a check mark when the folder is selected, followed by a faint divider. On a
 * tap it first clears showMenu and then passes the folder to onItemClick, so the list that owns
 * the flag is hidden and the caller gets the choice in a single click.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import dimens.scaledDp
import app.pelrolio.draft.FolderHolderModel
import app.media.MediaSourceType
import app.ui.theme.appColors
import app.prefs.createVideoFrame

/**
 * Draws one folder entry; context and folder.previewUri are handed only to createVideoFrame to
 * build the thumbnail painter, and showMenu is written but never read here.
 */
@Composable
fun FolderListItemContent(
    folder: FolderHolderModel,
    onItemClick: (FolderHolderModel) -> Unit,
    context: Context,
    tab: MediaSourceType,
    showMenu: MutableState<Boolean>
) {
    // DropdownMenuItem supplies the tappable row and its click handling; the whole custom Row
    // below is passed as its text slot.
    DropdownMenuItem(
        text = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.scaledDp, vertical = 4.scaledDp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The clip to a 6-unit rounded shape comes before background, so the thumbnail is
                // cut to rounded corners, and Crop fills the 40-unit square without letterboxing.
                Image(
                    painter = createVideoFrame(folder.previewUri, context),
                    contentDescription = null,
                    modifier = Modifier
                        .size(40.scaledDp)
                        .clip(RoundedCornerShape(6.scaledDp))
                        .background(Color.Transparent, RectangleShape),
                    contentScale = ContentScale.Crop
                )

                Spacer(
                    modifier = Modifier.width(12.scaledDp)
                )

                // weight(1f) gives the text column all width left after the thumbnail and spacer,
                // which pushes the optional check icon to the end of the row.
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    // A selected folder's name is drawn SemiBold so it stands out even apart from
                    // the check mark.
                    Text(
                        text = folder.name,
                        color = appColors().textPrimary,
                        fontWeight = if (folder.isSelected) FontWeight.SemiBold else FontWeight.Normal,
                    )

                    // Count shown depends on the active media tab
                    val itemCount = when (tab) {
                        MediaSourceType.Videos -> folder.videoCount
                        MediaSourceType.Images -> folder.imageCount
                        MediaSourceType.Gif -> folder.gifCount
                        // Tabs not listed, such as AIFiles, fall to the else branch, which adds
                        // only imageCount and videoCount, e.g. 3 images and 4 videos give "7
                        // items"; gifCount and portraitCount are left out there.
                        MediaSourceType.Portrait -> folder.portraitCount
                        else -> folder.imageCount + folder.videoCount
                    }

                    Text(
                        text = "$itemCount items",
                        color = appColors().textSecondary,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }

                // The check icon is composed only for the selected folder, so unselected rows
                // leave that end slot empty.
                if (folder.isSelected) {
                    Icon(
                        imageVector = Icons.Filled.Check,
                        contentDescription = null,
                        tint = appColors().accent
                    )
                }
            }
        },
        onClick = {
            showMenu.value = false
            onItemClick(folder)
        }
    )
    // The divider is emitted after every item, including the last, and sits outside
    // DropdownMenuItem, so it is not part of the click area.
    HorizontalDivider(
        modifier = Modifier,
        thickness = DividerDefaults.Thickness,
        color = appColors().textSecondary.copy(alpha = 0.12f)
    )
}
