/*
 * Builds the horizontal toolbar for editing text layers and turns each tap into a request on
 * shared view models. ToolbarPanel rebuilds a fixed list of entries on every composition. Two
 * flags are recomputed from live text, sticker and selection state: one follows whether the
 * selected text has several lines, and the other whether at most one layer exists. ToolbarItem
 * draws each entry and reports its key back. A single when-block then maps that key either to a
 * panel flag on UIStateControlsViewModel or to a LayerManager reordering call on the selected
 * layer.
 */
@file:JvmName("TextToolbarKt")

package app.editor.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.inapp.models.NavItemState
import app.talnedor.processors.scaledDpInt
import app.talnedor.processors.scaledSp
import app.compose.lambdas.debouncedClickable
import app.editor.LayerManager
import app.ui.theme.AppTheme
import org.koin.androidx.compose.koinViewModel
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel

/**
 * The selected parameter is accepted but plays no part in how the entry is drawn, since tint and
 * color come only from the theme.
 */
@Composable
fun ToolbarItem(item: NavItemState, selected: Boolean, onClick: (String) -> Unit) {
    // Disabled entries show their unselectedIcon and enabled ones their selectedIcon, so the
    // picture reflects the disabled state and not the selected tab.
    val icon = painterResource(
        if (item.disabled) item.unselectedIcon else item.selectedIcon
    )

    val theme = AppTheme.getThemeStyle()
    val navSelectedTextColor = theme.navSelectedTextColor

    Box(
        modifier = Modifier
            .wrapContentSize()
            .background(Color.Transparent)
            .debouncedClickable(
                onClick = { if (!item.disabled) onClick(item.key) }
            )
            .padding(horizontal = 12.scaledDpInt, vertical = 4.scaledDpInt),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Image(
                painter = icon,
                contentDescription = item.title,
                modifier = Modifier
                    .size(24.scaledDpInt)
                    .padding(2.scaledDpInt),
                colorFilter = ColorFilter.tint(navSelectedTextColor)
            )
            // The label shares the icon's theme color. Only the font weight tells the states
            // apart: semi-bold when enabled, normal when disabled.
            Text(
                text = item.title,
                color = navSelectedTextColor,
                fontSize = 9.scaledSp,
                fontWeight = if (!item.disabled) FontWeight.SemiBold else FontWeight.Normal,
                lineHeight = 10.scaledSp,
            )
        }
    }
}



/**
 * selectedTabIndex is only read here, to compute each entry's selected flag. onBackClick is never
 * called in this body.
 */
@Composable
fun ToolbarPanel(
    videoProjectType: String,
    selectedTabIndex: MutableState<Int>,
    onBackClick: () -> Unit
) {
    // koinViewModel returns the instance held by the current ViewModelStoreOwner, so these are the
    // same models other composables under that owner read and write.
    val uiStateModel: UIStateControlsViewModel = koinViewModel()
    val textModel: TextViewModel = koinViewModel()
    val stickerModel: StickerViewModel = koinViewModel()
    // Collecting both flows as state makes a change in the text or sticker count recompose the
    // panel and recompute the flag below.
    val textLayers by textModel.readonlyTextLayers.collectAsState()
    val stickers by stickerModel.stickersReadOnly.collectAsState()
    // Counts text layers and stickers together. One text and no stickers gives 1, so the flag is
    // true; two texts give 2, so it is false; an empty canvas gives 0, so it is true.
    val isOnlyTextItem = textLayers.size + stickers.size <= 1

    val selectedTextLayer = textModel.selectedLayer.value
    // A null selected layer or null content gives false, so the line-spacing entry's flag below,
    // !hasMultiLines, is then true.
    val hasMultiLines = selectedTextLayer?.content?.contains('\n') == true

    // The list is rebuilt on every composition. The second string in each entry is the key that
    // the when-block below matches exactly.
    val list = arrayListOf<NavItemState>()
    list.add(
        NavItemState(
            R.drawable.text_icon_add, R.drawable.text_icon_add, 176,
            stringResource(R.string.add),
            "Add", false, false, false
        )
    )
    list.add(
        NavItemState(
            R.drawable.recycler_item_name, R.drawable.recycler_item_name, 176,
            stringResource(R.string.fonts),
            "Fonts", false, false, false
        )
    )
    list.add(
        NavItemState(
            R.drawable.ic_format_bold, R.drawable.ic_format_bold, 176,
            "Style",
            "Style", false, false, false
        )
    )
    list.add(
        NavItemState(
            R.drawable.colors_icon, R.drawable.colors_icon, 176,
            stringResource(R.string.ui_color),
            "Color", false, false, false
        )
    )
    // The animation sheet's entry: the panel below handles its "Animation" key.
    list.add(
        NavItemState(
            R.drawable.layer_animations, R.drawable.layer_animations, 176,
            stringResource(R.string.animation),
            "Animation", false, false, false
        )
    )
    list.add(
        NavItemState(
            R.drawable.text_size_icon, R.drawable.text_size_icon, 176,
            stringResource(R.string.size),
            "Size", false, false, false
        )
    )
    list.add(
        NavItemState(
            R.drawable.text_spacing_icon, R.drawable.text_spacing_icon, 176,
            stringResource(R.string.spacing),
            "Spacing", false, false, false
        )
    )
    // The title here is a literal rather than a string resource. The flag follows the multi-line
    // check above.
    list.add(
        NavItemState(
            R.drawable.text_icon_align, R.drawable.text_icon_align, 176,
            "Line Spacing",        "LineSpacing", false, !hasMultiLines, false
        )
    )
    list.add(
        NavItemState(
            R.drawable.text_duration_icon, R.drawable.text_duration_icon, 176,
            stringResource(R.string.duration),
            "Duration", false, false, false
        )
    )
    // The stroke entry: tapping opens the color panel in "Stroke" mode.
    list.add(
        NavItemState(
            R.drawable.text_3d_icon, R.drawable.text_3d_icon, 176,
            stringResource(R.string.stroke),
            "Stroke", false, false, false
        )
    )
    list.add(
        NavItemState(
            R.drawable.text_opacity_icon, R.drawable.text_opacity_icon, 176,
            stringResource(R.string.opacity),
            "Opacity", false, false, false
        )
    )
    list.add(
        NavItemState(
            R.drawable.ic_format_color_fill, R.drawable.ic_format_color_fill, 176,
            stringResource(R.string.background),
            "Background", false, false, false
        )
    )
    list.add(
        NavItemState(
            R.drawable.text_icon_align, R.drawable.text_icon_align, 176,
            stringResource(R.string.alignment),
            "Alignment", false, false, false
        )
    )
    // This and the next three reordering entries all take isOnlyTextItem, so they switch together
    // once a second layer or sticker exists.
    list.add(
        NavItemState(
            R.drawable.ic_layer_bring_front, R.drawable.ic_layer_bring_front, 176,
            stringResource(R.string.bring_front),
            "BringFront", false, isOnlyTextItem, false
        )
    )
    list.add(
        NavItemState(
            R.drawable.ic_layer_send_back, R.drawable.ic_layer_send_back, 176,
            stringResource(R.string.send_back),
            "SendBack", false, isOnlyTextItem, false
        )
    )
    list.add(
        NavItemState(
            R.drawable.ic_layer_make_first, R.drawable.ic_layer_make_first, 176,
            stringResource(R.string.make_first),
            "MakeFirst", false, isOnlyTextItem, false
        )
    )
    list.add(
        NavItemState(
            R.drawable.ic_layer_make_last, R.drawable.ic_layer_make_last, 176,
            stringResource(R.string.make_last),
            "MakeLast", false, isOnlyTextItem, false
        )
    )
    list.add(
        NavItemState(
            R.drawable.text_delete_icon, R.drawable.text_delete_icon, 176,
            stringResource(R.string.delete),
            "Delete", false, false, false
        )
    )

    LazyRow(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Entries are addressed by list position. Their order therefore decides which entry counts
        // as selected for a given selectedTabIndex value.
        items(list.size) { index ->
            val item = list[index]
            val selected = selectedTabIndex.value == index
            // The lambda receives the key of the tapped entry, and only enabled entries ever
            // report one.
            ToolbarItem(item, selected) { selectedItem ->
                val selectedLayer=textModel.selectedLayer
                // The when has no else branch, so a key with no branch is ignored. The colorPanel
                // state is shared by Color, Stroke, Background and Shadow, and the adjustPanel
                // state by Size, LineSpacing, Spacing and Opacity. Each is set to a pair of mode
                // name and true, so the opened panel can read which mode was asked for.
                when (selectedItem) {
                    "Add" -> uiStateModel.addTextRequest.value = true to "add-new"
                    "Fonts" -> uiStateModel.showFontsPanel.value=true
                    "Style" -> uiStateModel.showStylePanel.value=true
                    "Color" -> uiStateModel.colorPanel.value=("Color") to true
                    "Size" -> uiStateModel.adjustPanel.value=("Size") to true
                    "LineSpacing" -> uiStateModel.adjustPanel.value=("LineSpacing") to true
                    "Spacing" -> uiStateModel.adjustPanel.value=("Spacing") to true
                    "Duration" -> uiStateModel.showDurationPanel.value=true
                    "Shadow" -> uiStateModel.colorPanel.value=("Shadow") to true
                    "Opacity" -> uiStateModel.adjustPanel.value=("Opacity") to true
                    "Background" -> uiStateModel.colorPanel.value=("Background") to true
                    "Alignment" -> uiStateModel.alignmentPanel.value=("Alignment") to true
                    "SendBack" -> selectedLayer.value?.let { LayerManager.moveLayerDown(it.layerKey()) }
                    "Delete" -> uiStateModel.deleteRequested.value=true
                    "BringFront" -> selectedLayer.value?.let { LayerManager.moveLayerUp(it.layerKey()) }
                    "MakeLast" ->selectedLayer.value?.let { LayerManager.bringLayerToFront(it.layerKey()) }
                    "MakeFirst" -> selectedLayer.value?.let { LayerManager.sendLayerToBack(it.layerKey()) }
                    "Stroke" -> uiStateModel.colorPanel.value=("Stroke") to true
                    "Animation" -> uiStateModel.showAnimationPanel.value=true
                }
            }
        }
    }

}
