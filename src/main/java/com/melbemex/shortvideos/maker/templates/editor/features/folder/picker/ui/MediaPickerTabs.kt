/*
 * Renders the picker's tab row and a text button. TabRow orders the visible source types by enum
 * ordinal, gives each a resource label and marks the selected one. TabItem draws that label, with
 * an underline bar under the selected tab. Selection is not held here: it is passed in, and taps
 * only report the chosen type through callbacks.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.melbemex.shortvideos.maker.templates.editor.R
import dimens.scaledDp
import dimens.scaledSp
import app.media.MediaSourceType
import app.ui.theme.AppTheme
import app.util.UiUtils

/**
 * Selected text is drawn in the primary color and bold. Unselected text uses the secondary color
 * at 0.6 alpha and normal weight.
 */
@Composable
fun TextActionButton(text: String, selected: Boolean, onClick: () -> Unit) {
    val style = AppTheme.getThemeStyle()
    val color = if (selected) style.primary
        else style.secondary.copy(alpha = 0.6f)
    val fw = if (selected) FontWeight.Bold else FontWeight.Normal
    Text(
        text = text, modifier = Modifier
            .clickable { onClick() }
            .padding(horizontal = scaledDp(6), vertical = scaledDp(4)),
        color = color,
        fontWeight = fw
    )
}

@Composable
fun TabRow(
    selected: MediaSourceType, visibleTabs: Set<MediaSourceType>,
    onTabSelected: (MediaSourceType) -> Unit
) {
    // A single tab needs no tab row
    if (visibleTabs.size <= 1) return
    // Sorting by ordinal makes the order independent of set iteration. It is remembered per set
    // and re-sorted only when the set changes. For example, types with ordinals 2 and 0 display as
    // ordinal 0 first, then 2.
    val orderedTabs = remember(visibleTabs) {
        visibleTabs.toList()
            .sortedBy { it.ordinal }
    }
    // A selected type that is not among the visible tabs falls back to index 0. The first tab is
    // then highlighted even though the caller's selection is unchanged.
    val selectedIndex = remember(selected, orderedTabs) {
        orderedTabs.indexOf(selected).let {
            if (it == -1) 0 else it
        }
    }
    Row(
        modifier = Modifier
            .wrapContentWidth()
            .padding(horizontal = scaledDp(6), vertical = scaledDp(2)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        orderedTabs.forEachIndexed { index, type ->
            TabItem(
                when (type) {
                    MediaSourceType.Recent -> stringResource(R.string.recent)
                    MediaSourceType.Videos -> stringResource(R.string.videos)
                    MediaSourceType.Images -> stringResource(R.string.images)
                    MediaSourceType.Portrait -> stringResource(R.string.tab_all)
                    MediaSourceType.Gif -> stringResource(R.string.folders)
                    MediaSourceType.AIFiles -> stringResource(R.string.collections)
                },
                selectedIndex == index
            ) { onTabSelected(orderedTabs[index]) }
        }
    }
}

@Composable
fun TabItem(text: String, selected: Boolean, onClick: () -> Unit) {
    val style = AppTheme.getThemeStyle()
    Box(
        modifier = Modifier
            .wrapContentWidth()
            .clickable { onClick() }
            .padding(horizontal = scaledDp(6), vertical = scaledDp(2))
    ) {
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The label goes through UiUtils.capitalize. A selected tab uses the secondary color
            // in bold; others use secondaryText in normal weight.
            Text(
                text = UiUtils.capitalize(text), color = if (selected) style.secondary
                else style.secondaryText, fontSize = scaledSp(13), fontWeight = if (selected) FontWeight.Bold
                else FontWeight.Normal
            )
            // Only the selected tab gets the spacer and underline, which makes it taller. The
            // row's Alignment.Top keeps all labels on the same line.
            if (selected) {
                Spacer(Modifier.height(scaledDp(2)))
                // Underline below the selected tab
                Box(
                    Modifier
                        .width(scaledDp(24))
                        .height(scaledDp(3))
                        .background(AppTheme.getThemeStyle().secondary, RoundedCornerShape(scaledDp(2)))
                )
            }
        }
    }
}
