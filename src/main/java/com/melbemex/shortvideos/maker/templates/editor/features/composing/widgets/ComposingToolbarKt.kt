/*
 * Builds the editor's horizontal tool strip: ComposeToolbar assembles a list of NavItemState
 * entries, filtered by project type and gated by the premium and restriction flags, and renders
 * each one through ToolbarItem. Selection is tracked through selectedTabIndex by position in that
 * filtered list. A click on any item sends its key string to a ToolbarItemSelected handler built
 * from the view models, context, project type, premium flag and picker callback. ToolbarItem draws
 * one rounded chip with an icon and a one-line title, and its look depends on the item's disabled
 * flag.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerViewModel
import dimens.scaledDpInt
import dimens.scaledSp
import app.theme.IconWithAlignment
import app.inapp.models.NavItemState
import app.compose.lambdas.debouncedClickable
import org.koin.androidx.compose.koinViewModel
import app.ui.theme.AppTheme

/**
 * videoProjectType is matched against the exact strings "Template" and "Autocut", and any other
 * value, including a differently cased one, keeps every tool.
 */
@Composable
fun ComposeToolbar(
    isPremium: Boolean,
    videoProjectType: String,
    isRestricted: Boolean,
    selectedTabIndex: MutableState<Int>,
    openPickerDialog: () -> Unit
) {
    val context = androidx.compose.ui.platform.LocalContext.current
    val viewModel = koinViewModel<UIStateControlsViewModel>()
    val stickerViewModel = koinViewModel<StickerViewModel>()

    // Rebuilt on every recomposition, and insertion order sets the tab indexes: a "Template"
    // project gets Text, Filter, Stickers and Effects (indexes 0 to 3), an "Autocut" project gets
    // Music, Text, Filter, Stickers, Cutouts and Effects, and any other type gets all nine.
    val toolbarItems = mutableListOf<NavItemState>().apply {
        if (videoProjectType != "Template" &&
            videoProjectType != "Autocut"
        )
            // Media is the only tool gated on isRestricted; every other gated tool depends on
            // isPremium, and Stickers depends on neither.
            add(
                NavItemState(
                    title = stringResource(R.string.editor_tool_media),
                    key = "Media",
                    selectedIcon = R.drawable.ic_media_selected,
                    unselectedIcon = R.drawable.ic_media_unselected,
                    disabled = isRestricted,
                )
            )
        if (videoProjectType != "Template")
            // Music is dropped only for templates, so Autocut projects keep it.
            add(
                NavItemState(
                    title = stringResource(R.string.audio_iti),
                    key = "Music",
                    selectedIcon = R.drawable.ic_music_selected,
                    unselectedIcon = R.drawable.ic_music_unselected,
                    disabled = !isPremium,
                )
            )
        add(
            NavItemState(
                title = stringResource(R.string.font_make),
                key = "Text",
                selectedIcon = R.drawable.ic_text_selected,
                unselectedIcon = R.drawable.ic_text_unselected,
                disabled = !isPremium,
            )
        )
        add(
            NavItemState(
                title = stringResource(R.string.text_lemon),
                key = "Filter",
                selectedIcon = R.drawable.ic_filters_selected,
                unselectedIcon = R.drawable.ic_filters_unselected,
                disabled = !isPremium,
            )
        )
        add(
            NavItemState(
                title = stringResource(R.string.editor_tool_stickers),
                key = "Stickers",
                selectedIcon = R.drawable.ic_stickers,
                unselectedIcon = R.drawable.ic_stickers,
                disabled = false,
            )
        )
        // Cut-outs (the sheet ToolbarItemSelected opens on "Cutouts"); a template brings its own.
        if (videoProjectType != "Template")
            // Both icon slots use the same drawable, so for Cutouts the disabled state shows only
            // in the title's font weight; Stickers and Volume work the same way.
            add(
                NavItemState(
                    title = stringResource(R.string.cutouts_title),
                    key = "Cutouts",
                    selectedIcon = R.drawable.img_cutouts_preview,
                    unselectedIcon = R.drawable.img_cutouts_preview,
                    disabled = !isPremium,
                )
            )
        add(
            NavItemState(
                title = stringResource(R.string.slideshow_sheet_animation_label),
                key = "Effects",
                selectedIcon = R.drawable.ic_effects_selected,
                unselectedIcon = R.drawable.ic_effects_unselected,
                disabled = !isPremium,
            )
        )
        if (videoProjectType != "Template" &&
            videoProjectType != "Autocut"
        )
            add(
                NavItemState(
                    title = stringResource(R.string.speed_circle),
                    key = "Speed",
                    selectedIcon = R.drawable.ic_speed_selected,
                    unselectedIcon = R.drawable.ic_speed_unselected,
                    disabled = !isPremium,
                )
            )
        if (videoProjectType != "Template" &&
            videoProjectType != "Autocut"
        )
            add(
                NavItemState(
                    title = stringResource(R.string.audio_volume),
                    key = "Volume",
                    selectedIcon = R.drawable.music_volume_up_outline_28,
                    unselectedIcon = R.drawable.music_volume_up_outline_28,
                    disabled = !isPremium,
                )
            )
    }

    // Scrolls sideways once the chips exceed the available width; while they fit,
    // Arrangement.Center groups them in the middle.
    Row(
        modifier = Modifier.horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Selection is by position in the filtered list, so an unchanged selectedTabIndex lands on
        // a different tool when the project type changes the list; for a template, index 0 is
        // Text.
        toolbarItems.forEachIndexed { index, item ->
            val isSelected = selectedTabIndex.value == index

            // Each item gets its own remembered slot, but the keys are the same for all items, so
            // every slot holds an equivalent handler that is rebuilt only when one of these inputs
            // changes.
            val onClick = remember(
                isPremium,
                context,
                openPickerDialog,
                viewModel,
                videoProjectType,
                stickerViewModel
            ) {
                ToolbarItemSelected(
                    isPremium,
                    context,
                    openPickerDialog,
                    viewModel,
                    videoProjectType,
                    stickerViewModel
                )
            }

            // The handler receives the item's key string, not its index, and nothing in this
            // function writes selectedTabIndex.
            ToolbarItem(item, isSelected, onClick)
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ToolbarItem(item: NavItemState, isSelected: Boolean, onClick: (String) -> Unit) {
    val itemShape = RoundedCornerShape(scaledDpInt(4))

    val outerPadding = scaledDpInt(4)
    val verticalInnerPadding = scaledDpInt(1)

    val theme = AppTheme.getThemeStyle()

    val backgroundColor = theme.surfaceColor
    val contentColor = theme.contentColor

    // Modifier order matters here. The first padding sits outside the rounded background and click
    // area as spacing between chips, while the last padding lies inside both, so taps on the
    // chip's inner margin still count. Clicks are attached whether or not the item is disabled.
    Box(
        modifier = Modifier
            .padding(horizontal = outerPadding, vertical = verticalInnerPadding)
            .wrapContentSize()
            .background(backgroundColor, itemShape)
            .debouncedClickable(
                100L,
                onClick = { onClick(item.key) }
            )
            .padding(horizontal = scaledDpInt(10), vertical = scaledDpInt(3)),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Chosen from disabled alone: an enabled item always shows selectedIcon and a disabled
            // one shows unselectedIcon.
            val icon = if (item.disabled) {
                item.unselectedIcon
            } else {
                item.selectedIcon
            }

            IconWithAlignment(
                icon,
                scaledDpInt(22).value,
                contentColor,
                scaledDpInt(2).value,
                scaledDpInt(2).value
            )

            // A single line that scrolls once through the marquee when the title is wider than the
            // chip; enabled items use W600 and disabled ones use W400.
            Text(
                item.title,
                modifier = Modifier.basicMarquee(iterations = 1),
                color = contentColor,
                fontSize = scaledSp(9),
                fontWeight = if (!item.disabled) FontWeight.W600 else FontWeight.W400,
                maxLines = 1,
                lineHeight = scaledSp(10)
            )
        }
    }
}
