/*
 * Builds the clip editing toolbar. ActionMenu reads ClipEditingState to decide which actions apply
 * and lays them out as ActionItem entries in a horizontal LazyRow. A tap turns the item's key into
 * a PlayerState value that is passed to onActionClick. ActionItem draws an icon and a label,
 * tinted with the theme's primary color when selected and its secondary color otherwise. Nothing
 * is stored between compositions: the item list is rebuilt every time ActionMenu recomposes.
 */
@file:JvmName("ClipActionsKt")

package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.melbemex.shortvideos.maker.templates.editor.R
import dimens.scaledDp
import dimens.scaledSp
import app.inapp.models.NavItemState
import app.compose.lambdas.debouncedClickable
import app.remotes.Remotes
import app.ui.theme.AppTheme

/**
 * A selected item gets a background of the primary color at 0.15 alpha inside 8dp rounded corners,
 * plus primary tint and medium weight. Taps pass through debouncedClickable with 100L before
 * onClick runs.
 */
@Composable
fun ActionItem(item: NavItemState, isSelected: Boolean, onClick: () -> Unit) {
    val themeColor = AppTheme.getThemeStyle().primaryColor
    val defaultColor = AppTheme.getThemeStyle().secondaryColor

    val backgroundColor = if (isSelected) themeColor.copy(alpha = 0.15f) else Color.Transparent
    val tintColor = if (isSelected) themeColor else defaultColor

    Box(
        modifier = Modifier
            .wrapContentSize()
            .background(backgroundColor, RoundedCornerShape(8.scaledDp()))
            .debouncedClickable(100L) { onClick() }
            .padding(12.scaledDp(), 4.scaledDp()),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only selectedIcon is drawn, whatever isSelected is; unselectedIcon is not read here.
            val icPainter = painterResource(item.selectedIcon)

            Image(
                painter = icPainter,
                contentDescription = item.title,
                modifier = Modifier
                    .size(24.scaledDp())
                    .padding(2.scaledDp())
                    .graphicsLayer {
                        // The icon mirror reads item.isReversed, not the isSelected parameter. Of
                        // the entries built here, only Reverse sets it, from state.isReversed.
                        if (item.isReversed) rotationY = 180f
                    },
                colorFilter = ColorFilter.tint(tintColor)
            )
            Text(
                text = item.title,
                color = tintColor,
                fontSize = 9.scaledSp(),
                fontWeight = if (isSelected) FontWeight.Medium else FontWeight.Normal,
                lineHeight = 10.scaledSp()
            )
        }
    }
}

@Composable
fun ActionMenu(
    state: ClipEditingState,
    onActionClick: (PlayerState) -> Unit,
    onBackClick: () -> Unit
) {
    // The order of the add calls below sets the left-to-right order of buttons in the row.
    val items = ArrayList<NavItemState>()
    
    items.add(NavItemState(selectedIcon = R.drawable.ic_trim, unselectedIcon = R.drawable.ic_trim, title = stringResource(R.string.trim), key = "Trim"))
    // The check is "!= true", so Replace is hidden only when editedFile exists and is
    // AI-generated. A null editedFile, or a null flag, still shows it.
    if (state.editedFile?.isAiGeneratedFile != true) {
        items.add(NavItemState(selectedIcon = R.drawable.ic_replace, unselectedIcon = R.drawable.ic_replace, title = stringResource(R.string.replace), key = "Replace"))
    }
    
    // Captions needs a "Create" clip that is a video with audio, and also the remote
    // captionsEnabled switch. Volume below uses the same checks but ignores that switch.
    if (state.clipType == "Create" && state.editedFile?.fileType == "Video" && state.editedFile?.containsAudio == true && Remotes.captionsEnabled) {
        items.add(NavItemState(selectedIcon = R.drawable.ic_captions, unselectedIcon = R.drawable.ic_captions, title = stringResource(R.string.captions), key = "Captions"))
    }
    if (state.clipType == "Create" && state.editedFile?.fileType == "Video" && state.editedFile?.containsAudio == true) {
        items.add(NavItemState(selectedIcon = R.drawable.ic_volume, unselectedIcon = R.drawable.ic_volume, title = "Volume", key = "Volume"))
    }
    
    // Duplicate depends only on clipType, so it shows for both "Create" and "AiTemplate" clips.
    if (state.clipType == "Create" || state.clipType == "AiTemplate") {
        items.add(NavItemState(selectedIcon = R.drawable.ic_duplicate, unselectedIcon = R.drawable.ic_duplicate, title = stringResource(R.string.duplicate), key = "Duplicate"))
    }
    // Delete shows for any "Create" clip, or for other clips whose editedFile explicitly says it
    // is not AI-generated. A null editedFile outside "Create" hides it.
    if (state.clipType == "Create" || state.editedFile?.isAiGeneratedFile == false) {
        items.add(NavItemState(selectedIcon = R.drawable.ic_delete, unselectedIcon = R.drawable.ic_delete, title = stringResource(R.string.delete), key = "Delete"))
    }
    
    // The label switches between reverse and unreverse from state.isReversed, and the icon follows
    // the dark or light theme.
    if (state.editedFile?.fileType == "Video") {
        val labelResId = if (state.isReversed) R.string.unreverse else R.string.reverse
        val rIcon = if (AppTheme.isDarkTheme) R.drawable.ic_reverse_dark else R.drawable.ic_reverse
        items.add(
            NavItemState(
                selectedIcon=rIcon,
                unselectedIcon=rIcon,
                title=stringResource(labelResId),
                key="Reverse",
                isReversed=state.isReversed
            )
        )
    }

    LazyRow(
        modifier = Modifier
            .height(56.scaledDp())
            .padding(4.scaledDp(), 4.scaledDp()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        items(items) { item ->
            val isSelected = item.key == "Done"
            ActionItem(item, isSelected) {
                // Each key is sent as a fixed PlayerState value that the caller treats as the
                // action code; for example, tapping Delete sends Loading. A key with no branch
                // does nothing, because the when has no else.
                when (item.key) {
                    "Trim" -> onActionClick(PlayerState.Idle)
                    "Replace" -> onActionClick(PlayerState.Paused)
                    "Captions" -> onActionClick(PlayerState.Captions)
                    "Volume" -> onActionClick(PlayerState.Buffering)
                    "Duplicate" -> onActionClick(PlayerState.Playing)
                    "Zoom" -> onActionClick(PlayerState.Released)
                    "Reverse" -> onActionClick(PlayerState.Ended)
                    "Delete" -> onActionClick(PlayerState.Loading)
                }
            }
        }
    }
}
