/*
 * Draws the header of a media picker: a close button on the left and a title area whose content
 * depends on the active tab. On the AIFiles tab the title is a fixed label with an icon and
 * nothing opens from it. On any other tab the title is a pill showing the selected folder's name;
 * tapping it sets the remembered showMenu flag, which composes a bottom sheet listing every folder
 * through FolderListItemContent. That one flag is shared by the pill (sets true), the sheet's
 * dismiss callback and each row's tap (both set false), and a chosen folder only reaches the
 * caller through onSelect, so the caller must pass the new selectedFolder back in for the pill to
 * change.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.melbemex.shortvideos.maker.templates.editor.R
import dimens.scaledDp
import dimens.scaledSp
import app.pelrolio.draft.FolderHolderModel
import app.media.MediaSourceType
import app.ui.theme.appColors

/**
 * selectedFolder may be null, which shows the fallback label; folders and context are used only on
 * tabs other than AIFiles.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FolderPickerSheet(
    context: Context,
    folders: List<FolderHolderModel>,
    selectedFolder: FolderHolderModel?,
    tab: MediaSourceType,
    onSelect: (FolderHolderModel) -> Unit,
    onCloseClick: () -> Unit
) {
    // remember keeps the open/closed flag across recompositions; it starts false, so the sheet is
    // closed on first display.
    val showMenu = remember { mutableStateOf(false) }
    // SpaceBetween spreads the close button, the title and, outside AIFiles, the trailing spacer
    // across the full width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.scaledDp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // Closing only calls onCloseClick; it does not change showMenu.
        IconButton(onClick = { onCloseClick() }, modifier = Modifier) {
            Image(
                painter = painterResource(R.drawable.pelrolio_ic_screen_close),
                contentDescription = null,
                modifier = Modifier.size(30.scaledDp),
            )
        }

        // On AIFiles the title has no click handler, so the folder sheet can never open there. In
        // the other branch the pill is a fixed 150 units wide, and because clickable comes before
        // padding(start) and background in its modifier chain, the 6-unit start gap is still
        // tappable but left unpainted.
        if (tab == MediaSourceType.AIFiles) {
            // Title
            Row(
                modifier = Modifier
                    .height(36.scaledDp)
                    .wrapContentWidth()
                    .weight(1f)
                    .padding(vertical = 4.scaledDp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {

                Text(
                    text = stringResource(R.string.pelrolio_add_youtube_link),
                    color = appColors().accent,
                    fontSize = 13.scaledSp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )

                Image(
                    painter = painterResource(id = R.drawable.pelrolio_ic_type_video),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 6.scaledDp)
                        .size(12.scaledDp)
                )
            }
        } else {
            // Title; tapping it opens the folder list
            Row(
                modifier = Modifier
                    .height(36.scaledDp)
                    .width(150.scaledDp)
                    .clickable { showMenu.value = true }
                    .padding(start = 6.scaledDp)
                    .background(
                        appColors().chipBackground.copy(alpha = 0.6f),
                        RoundedCornerShape(24.scaledDp)
                    )
                    .padding(horizontal = 12.scaledDp, vertical = 4.scaledDp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null selection shows the literal "All folders" rather than a folder name.
                val name = selectedFolder?.name ?: "All folders"

                // weight(1f) lets the name take the pill's width left after the 20-unit arrow, and
                // a long name is cut to one line with an ellipsis.
                Text(
                    text = name,
                    modifier = Modifier.weight(1f),
                    color = appColors().textPrimary,
                    fontSize = 13.scaledSp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )

                Icon(
                    imageVector = Icons.Filled.ArrowDropDown,
                    contentDescription = null,
                    modifier = Modifier.size(20.scaledDp),
                    tint = appColors().textPrimary
                )
            }

            // This fixed 48-unit spacer fills the end slot, so SpaceBetween keeps the pill between
            // the close button and a blank area.
            Spacer(
                modifier = Modifier.size(48.scaledDp),
            )

            // The sheet is composed only while showMenu is true; ModalBottomSheet shows above the
            // screen, so its place inside this Row does not shift the header layout.
            if (showMenu.value) {
                // Swiping down or tapping outside calls onDismissRequest, which clears the flag; a
                // zero tonal elevation keeps the panel colour free of tonal tint.
                ModalBottomSheet(
                    onDismissRequest = { showMenu.value = false },
                    shape = RoundedCornerShape(topStart = 24.scaledDp, topEnd = 24.scaledDp),
                    containerColor = appColors().panelBackground,
                    tonalElevation = 0.dp,
                    dragHandle = null,
                ) {
                    LazyColumn {
                        // Each folder gets one row that shares showMenu, so a tap hides the sheet
                        // before onSelect runs; an empty folders list gives an empty sheet.
                        items(folders) { folder ->
                            FolderListItemContent(
                                folder = folder,
                                onItemClick = onSelect,
                                context = context,
                                tab = tab,
                                showMenu = showMenu
                            )
                        }
                    }
                }
            }
        }
    }
}
