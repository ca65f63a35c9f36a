/*
 * Draws a horizontal strip of chips for text and sticker layers and the text editing panel that
 * hosts it, along with its bottom sheets. TextItem and StickerItem draw one pill-shaped chip each.
 * TextItems reads both layer lists from Koin view models and takes their order from LayerManager.
 * When a chip is clicked it moves the selection between the text and sticker view models, calls
 * playPausePlayer with false and seeks to the layer's start. TextsUI animates its height from
 * whichever sheet flag in UIStateControlsViewModel is set, and shows either the toolbar or the
 * open sheets. Each sheet callback calls a TextViewModel update and then clears its flag; deletion
 * is finished through the shared textDeleted flag on a later recomposition.
 */
package app.editor.compose

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.animation.textAlignOf
import app.talnedor.processors.scaledDpInt as ScreenD
import app.talnedor.processors.scaledSp as ScreenSp
import app.captions.StylePicker
import app.colorpicker.AlignmentSheet
import app.colorpicker.ColorPicker
import app.colorpicker.ColorsSheet
import app.colorpicker.DeleteSheet
import app.colorpicker.DurationSheet
import app.colorpicker.FontsSheet
import app.colorpicker.MotionSheet
import app.colorpicker.SlidersSheet
import app.colorpicker.MultipleAnimationSheet
import app.editor.LayerManager
import app.editor.TextRemoveAction
import app.prefs.stickerImage
import app.remotes.Remotes
import app.scrollanim.AnimatedScrollToItem
import app.compose.lambdas.VerticalSpacer
import app.functions.roundedCorner
import app.ui.theme.AppTheme
import app.util.UiUtils
import editor.models.StickerLayer
import editor.models.TextLayer
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionStyle
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

@Composable
fun TextItem(textModel: TextLayer, selectedID: Boolean, onClick: () -> Unit) {
    // The outer padding is the gap between neighbouring chips, so the chip's background and click
    // area never cover it.
    Box(modifier = Modifier.padding(horizontal = ScreenD(6))) {

        // Padding is applied before clickable, so the clickable region is the area inside the
        // 4-unit inset and not the whole painted pill.
        Box(modifier = Modifier
            .width(ScreenD(120))
            .height(ScreenD(28))
            .background(
                color =
                    if (selectedID) AppTheme.getThemeStyle().accentColor
                    else AppTheme.getThemeStyle().surfaceColor, shape = RoundedCornerShape(ScreenD(14))
            )
            .padding(horizontal = ScreenD(4), vertical = ScreenD(4)).clickable { onClick() }, contentAlignment = Alignment.Center) {

            // With maxLines 1 and fillMaxWidth, a label too long for the 120-unit chip is scrolled
            // by basicMarquee instead of wrapping; selected chips switch to white bold text on the
            // accent colour.
            Text(
                text = textModel.content.toString(),
                color = if (selectedID) androidx.compose.ui.graphics.Color.White else AppTheme.getThemeStyle().textColor,
                fontSize = ScreenSp(10),
                textAlign = textAlignOf(textModel),
                modifier =
                    Modifier
                        .fillMaxWidth(1f)
                        .padding(horizontal = ScreenD(4))
                        .basicMarquee(),
                fontWeight = if (selectedID) androidx.compose.ui.text.font.FontWeight.Bold
                else androidx.compose.ui.text.font.FontWeight.Normal,
                maxLines = 1
            )

        }

    }
}

@Composable
fun StickerItem(
    stickerModel: StickerLayer, selectedID: Boolean, onClick: () -> Unit
) {
    // This is the same layout as TextItem, but the chip is 60 units wide instead of 120.
    Box(modifier = Modifier.padding(horizontal = ScreenD(6))) {
        // The padding sits before clickable here as well, so the 2-unit vertical and 4-unit
        // horizontal inset does not react to taps.
        Box(
            modifier = Modifier
                .width(ScreenD(60))
                .height(ScreenD(28))
                .background(
                    color = if (selectedID) AppTheme.getThemeStyle().accentColor else AppTheme.getThemeStyle().surfaceColor, shape = RoundedCornerShape(ScreenD(14))
                )
                .padding(horizontal = ScreenD(4), vertical = ScreenD(2))
                .clickable { onClick() }, contentAlignment = Alignment.Center
        ) {
            // A null imageUrl skips UiUtils.resolveAssetUrl and passes an empty string to
            // stickerImage; any other value is resolved first.
            val imageUrl = stickerModel.imageUrl?.let { s -> UiUtils.resolveAssetUrl(s) } ?: ""
            stickerImage(
                Modifier.size(ScreenD(24)).roundedCorner(2), imageUrl, LocalContext.current, false
            )
        }
    }
}

@Composable
fun TextItems(
    uiStateViewModel: UIStateControlsViewModel, pelroLioSelectionViewModel: PelroLioSelectionViewModel, playPausePlayer: (Boolean) -> Unit, onSeek: (Long) -> Unit
) {
    // Both view models are resolved through Koin inside this composable, while the other two are
    // passed in by the caller.
    val textViewModel = koinViewModel<TextViewModel>()
    val stickerViewModel = koinViewModel<StickerViewModel>()

    // collectAsState recomposes TextItems on every emission of either flow, and that is what
    // refreshes the remembered layer list below.
    val texts by textViewModel.textLayers.collectAsState()
    val stickers by stickerViewModel.stickers.collectAsState()

    // The block ignores texts and stickers and only uses them as keys. LayerManager.layers() is
    // re-read only when either list changes, and the chip order comes from LayerManager, not from
    // these lists.
    val sortedLayers = remember(texts, stickers) {
        LayerManager.layers()
    }

    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    // Keep the selected layer in view
    if (sortedLayers.isNotEmpty()) {
        // indexOfFirst gives -1 when no layer returns true from isPaused(), and in that case no
        // scroll is requested.
        val selectedIndex = sortedLayers.indexOfFirst { it.isPaused() }
        if (selectedIndex != -1) {
            // This is called directly in composition on every recomposition, with the position in
            // sortedLayers and a scroll offset of 0.
            AnimatedScrollToItem(listState, selectedIndex, 0)
        }
    }

    // Besides LazyRow's own scrolling, this scrollable passes each horizontal drag delta to
    // listState.scrollBy, negated, inside a launched coroutine.
    LazyRow(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(vertical = ScreenD(4))
            .scrollable(
                state = rememberScrollableState { delta ->
                    coroutineScope.launch { listState.scrollBy(-delta) }
                    // Returning the whole delta reports it as consumed at once, even though the
                    // actual scroll happens later in the coroutine.
                    delta
                },
                orientation = Orientation.Horizontal
            ),
        state = listState
    ) {
        // No key is given, so items are tracked by their position in sortedLayers.
        items(sortedLayers) { layer ->
            when (layer) {
                is TextLayer -> {
                    // The highlight comes from the layer's own isSelected field, not from
                    // textViewModel.selectedLayer.
                    val isSelected = layer.isSelected
                    // A text chip click shows the stickers UI, clears the sticker-selected flag
                    // and stores a copy of the layer marked selected. It selects the matching
                    // text, clears any sticker selection, calls playPausePlayer with false and
                    // then seeks.
                    val onTextClick = {
                        uiStateViewModel.isStickersUIVisible.value = true
                        uiStateViewModel.isStickerSelected.value = false
                        val startTime = layer.startTime
                        textViewModel.selectedLayer.value = layer.copy(isSelected = true)
                        val index = texts.indexOfFirst { it.layerId == layer.layerId }
                        if (index != -1) {
                            // The index is looked up in texts by layerId, because a layer's
                            // position in sortedLayers is not its position in texts; a layer
                            // missing from texts gives -1 and is not selected.
                            textViewModel.selectTextAt(index)
                        }

                        stickerViewModel.clearSelection()
                        playPausePlayer(false)
                        var clipTimes: Triple<Double, Double, Double>? = null
                        if (layer.isCaption == true) {
                            // Only caption layers are tied to a clip, and fileIndex is used as the
                            // clip's stable id; without a match clipTimes stays null and the plain
                            // start time is used.
                            val clipUid = layer.fileIndex
                            if (clipUid != null) {
                                // The pair's first value supplies the clip start and its second
                                // value the media start.
                                val clip = pelroLioSelectionViewModel.findClipByStableId(clipUid)
                                if (clip != null) {
                                    val media = clip.second
                                    val clipInfo = clip.first
                                    // The first and third values are both media.startTime, and the
                                    // destructuring below drops the first one; missing times count
                                    // as 0.0.
                                    clipTimes = Triple(
                                        media.startTime ?: 0.0,
                                        clipInfo.startTime ?: 0.0,
                                        media.startTime ?: 0.0
                                    )
                                }
                            }
                        }

                        // Seek position in milliseconds, shifted by the linked clip's offsets
                        val totalMs = if (clipTimes != null) {
                            // Each term is converted to Long on its own, so fractions are cut per
                            // term. For example, clipStart 2.0, startTime 1.5 and sourceStart 0.5
                            // give 2000 + 1500 - 500 = 3000 ms, while a non-caption layer with
                            // startTime 1.5 seeks to 1500.
                            val (_, clipStart, sourceStart) = clipTimes
                            (clipStart * 1000).toLong() + ((startTime ?: 0f) * 1000).toLong() - (sourceStart * 1000).toLong()
                        } else {
                            ((startTime ?: 0f) * 1000).toLong()
                        }
                        onSeek(totalMs)
                    }

                    // The lambda is rebuilt on every composition, so it captures the current texts
                    // list used for the index lookup.
                    TextItem(layer, isSelected, onTextClick)
                }

                is StickerLayer -> {
                    // Sticker clicks mirror text clicks with the two UI flags reversed, and
                    // stickers are matched by localId instead of layerId.
                    val isSelected = layer.isSelected
                    val onStickerClick = {
                        uiStateViewModel.isStickersUIVisible.value = false
                        uiStateViewModel.isStickerSelected.value = true
                        stickerViewModel.selectedSticker.value = layer.copy(isSelected = true)
                        val index = stickers.indexOfFirst { it.localId == layer.localId }
                        if (index != -1) {
                            // A sticker missing from the collected list gives index -1 and is not
                            // selected in the view model.
                            stickerViewModel.selectSticker(index)
                        }

                        textViewModel.clearSelection()
                        playPausePlayer(false)
                        val totalMs = (layer.startTime ?: 0.0f) * 1000L
                        onSeek(totalMs.toLong())
                    }

                    // Any layer that is neither TextLayer nor StickerLayer falls to the empty
                    // branch and takes no space in the row.
                    StickerItem(layer, isSelected, onStickerClick)
                }

                else -> {}
            }
        }
    }
}

@Composable
fun TextsUI(
    textViewModel: TextViewModel, uiStateViewModel: UIStateControlsViewModel, pelroLioSelectionViewModel: PelroLioSelectionViewModel, playPausePlayer: (Boolean) -> Unit, modifier: Modifier, videoProjectType: String, onSeek: (Long) -> Unit
) {
    // This reads the flow's current value during composition instead of collecting it. It is the
    // first text layer flagged selected, or null, and every sheet below treats null as no target.
    val selectedLayer = textViewModel.textLayers.value.firstOrNull { it.isSelected }
    // The tab index starts at 0, survives recomposition and is passed to ToolbarPanel.
    val selectedTab = remember { mutableIntStateOf(0) }

    val totalDuration = pelroLioSelectionViewModel.totalDuration

    // The Pair-valued flags hold a sheet type in first and an open state in second; this one and
    // openTextAlignBottomSheet read the same alignment flag.
    val openBottomSheet = uiStateViewModel.isAlignmentSheetEnabled
    val textDeleted = uiStateViewModel.textDeleted
    val openDurationBottomSheet = uiStateViewModel.isDurationBottomSheetEnabled
    val openCaptionStyleBottomSheet = uiStateViewModel.isStyleSheetEnabled
    val openFontBottomSheet = uiStateViewModel.isFontBottomSheetEnabled
    val openTextAlignBottomSheet = uiStateViewModel.isAlignmentSheetEnabled
    val openTextAnimationBottomSheet = uiStateViewModel.isAnimationSheetEnabled
    val openTextSliderBottomSheet = uiStateViewModel.isSliderSheetEnabled
    val openTextColorBottomSheet = uiStateViewModel.isColorSheetEnabled

    // The first matching branch wins, so the order decides the height when several flags are set.
    // For example, a colour sheet with type Background gets 140 before the general colour case of
    // 100, an open alignment sheet beats the font sheet, and 85 is used when nothing is open.
    val sheetHeight by animateDpAsState(
        targetValue = when {
            openBottomSheet.value.second -> ScreenD(100)
            openFontBottomSheet.value -> ScreenD(200)
            openTextAnimationBottomSheet.value -> ScreenD(200)
            openCaptionStyleBottomSheet.value -> ScreenD(200)
            openTextColorBottomSheet.value.second && openTextColorBottomSheet.value.first == "Background" -> ScreenD(140)
            openTextColorBottomSheet.value.second -> ScreenD(100)
            openTextSliderBottomSheet.value.second -> ScreenD(100)
            openDurationBottomSheet.value -> ScreenD(130)
            else -> ScreenD(85)
        }, label = "sheetHeight"
    )

    // The box animates to sheetHeight and keeps its content at the bottom while the height
    // changes.
    Box(
        modifier = modifier.height(sheetHeight), contentAlignment = Alignment.BottomCenter
    ) {
        VerticalSpacer(ScreenD(4))
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The layer strip stays on screen whether the toolbar or a sheet is showing.
            Box(modifier = Modifier.fillMaxWidth(1f)) {

                TextItems(
                    uiStateViewModel = uiStateViewModel, pelroLioSelectionViewModel = pelroLioSelectionViewModel, playPausePlayer = playPausePlayer, onSeek = onSeek
                )

            }
            // Either the toolbar shows or the sheet branch does; inside that branch every flag is
            // checked on its own, so two flags set together draw two sheets.
            if (!uiStateViewModel.isSomeSheetOpen()) {
                Box(modifier = Modifier.weight(0.08f, fill = true)) {
                    // The toolbar's action adds a text layer and passes playPausePlayer through to
                    // the view model.
                    ToolbarPanel(videoProjectType, selectedTab) {
                        textViewModel.addText { playPausePlayer(it) }
                    }
                }
            } else {
                if (openTextAlignBottomSheet.value.second) {
                    // A null sheet type closes the flag through run. The flag is cleared inside
                    // selectedLayer?.let, so with no selected layer, picking an alignment leaves
                    // the sheet open.
                    openTextAlignBottomSheet.value.first?.let { sheetType ->
                        AlignmentSheet(sheetType, selectedLayer?.boxAlignment ?: "center") { alignment, _ ->
                            selectedLayer?.let { targetLayer ->
                                textViewModel.updateAlignment(targetLayer, alignment)
                                uiStateViewModel.isAlignmentSheetEnabled.value = Pair(null, false)
                            }
                        }
                    } ?: run { openTextAlignBottomSheet.value = Pair(null, false) }
                }
                // The Background type is left out here because the ColorPicker branch below
                // handles it.
                if (openTextColorBottomSheet.value.second && openTextColorBottomSheet.value.first != "Background") {

                    openTextColorBottomSheet.value.first?.let { sheetType ->
                        ColorsSheet(
                            sheetType,
                            if (sheetType == "Color") {
                                if (selectedLayer != null) {
                                    // Only the Color type starts from the layer's font colour,
                                    // falling back to "#ffffff"; Stroke and any other type start
                                    // from the fixed "#00ffffff".
                                    selectedLayer.fontColor ?: "#ffffff"
                                } else {
                                    "#ffffff"
                                }
                            } else "#00ffffff"
                        ) { newColor, _ ->
                            selectedLayer?.let { targetLayer ->
                                if (sheetType == "Color") {
                                    // Color goes to the text colour and Stroke to the stroke
                                    // colour, and any other type falls through to the background
                                    // colour.
                                    textViewModel.updateTextColor(targetLayer, newColor)
                                } else if (sheetType == "Stroke") {
                                    textViewModel.updateStrokeColor(targetLayer, newColor)
                                } else {
                                    textViewModel.updateBackgroundColor(targetLayer, newColor)
                                }
                                uiStateViewModel.isColorSheetEnabled.value = Pair(null, false)
                            }
                        }
                    } ?: run { openTextColorBottomSheet.value = Pair(null, false) }
                }
                if (openTextColorBottomSheet.value.second && openTextColorBottomSheet.value.first == "Background") {

                    openTextColorBottomSheet.value.first?.let {
                        // With no selected layer, the picker starts from radius 0, opacity 1,
                        // padding 1 and a null colour.
                        ColorPicker(
                            selectedLayer?.bgRadius ?: 0f,
                            selectedLayer?.bgOpacity ?: 1f,
                            selectedLayer?.bgPadding ?: 1f,
                            selectedLayer?.backgroundColor
                        ) { hue, saturation, brightness, color, x, y ->
                            textViewModel.updateBackground(hue, saturation, brightness, color, x, y)
                            // updateBackground is not given a layer, and this close runs even when
                            // nothing is selected.
                            uiStateViewModel.isColorSheetEnabled.value = Pair(null, false)
                        }
                    } ?: run { openTextColorBottomSheet.value = Pair(null, false) }
                }

                // The font is only applied, and the sheet only closed, when a layer is selected.
                if (openFontBottomSheet.value) {
                    FontsSheet(selectedLayer?.fonts) { newFont, _ ->
                        selectedLayer?.let { targetLayer ->
                            textViewModel.updateFont(targetLayer, newFont)
                            uiStateViewModel.isFontBottomSheetEnabled.value = false
                        }
                    }
                }

                if (openDurationBottomSheet.value) {
                    // The range falls back to 0 through the whole project duration when there is
                    // no selection or its times are null.
                    val currentRange = Pair(selectedLayer?.startTime ?: 0f, selectedLayer?.endTime ?: totalDuration.toFloat())
                    // The value is -1 when findSelectedIndex returns null, and that -1 is passed
                    // straight to DurationSheet.
                    val textIndex = textViewModel.findSelectedIndex() ?: -1
                    DurationSheet(textIndex, pelroLioSelectionViewModel, totalDuration, currentRange) { index, times, done ->
                        TextDurationUpdater(uiStateViewModel, textViewModel)(index, times, done)
                        uiStateViewModel.isDurationBottomSheetEnabled.value = false
                    }
                }

                if (openTextSliderBottomSheet.value.second) {

                    // The slider's initial value depends on the type: Opacity defaults to 1, Size
                    // to 16 and LineSpacing to 0, and any other type reads rotation with a default
                    // of 1.
                    openTextSliderBottomSheet.value.first?.let { sheetType ->
                        SlidersSheet(
                            sheetType,
                            when (sheetType) {
                                "Opacity" -> selectedLayer?.opacity ?: 1f
                                "Size" -> selectedLayer?.fontSize ?: 16f
                                "LineSpacing" -> selectedLayer?.lineSpacing ?: 0f
                                else -> selectedLayer?.rotation?.toFloat() ?: 1f
                            }
                        ) { newValue, _ ->
                            textViewModel.updateProperty(sheetType, newValue)
                            // updateProperty is not given a layer, and the sheet closes after
                            // every change even with no selection.
                            uiStateViewModel.isSliderSheetEnabled.value = Pair(null, false)
                        }
                    } ?: run { openTextSliderBottomSheet.value = Pair(null, false) }
                }
                // The remote flag picks the three-phase animation sheet; without it, the same open
                // flag shows MotionSheet instead.
                if (openTextAnimationBottomSheet.value && Remotes.textAnimationsEnabled) {
                    // Keying on layerId throws away the sheet's remembered state when a different
                    // layer is selected while the sheet is open.
                    key(selectedLayer?.layerId) {
                        val layerUid = selectedLayer?.layerId
                        val enterAnim = selectedLayer?.animationIn
                        val stayAnim = selectedLayer?.animationLoop
                        val exitAnim = selectedLayer?.animationOut

                        // Time between the layer's start and end
                        val clipDuration = (selectedLayer?.endTime ?: 0f) - (selectedLayer?.startTime ?: 0f)

                        MultipleAnimationSheet(
                            enterAnim,
                            stayAnim,
                            exitAnim,
                            clipDuration,
                            { phase, animName, animDuration ->
                                if (selectedLayer != null && layerUid != null) {
                                    // Animation changes are applied only while a selected layer
                                    // with an id exists; closing goes through the separate dismiss
                                    // lambda.
                                    textViewModel.setTextAnimation(selectedLayer, phase, animName, animDuration)
                                }
                            },
                            { uiStateViewModel.isAnimationSheetEnabled.value = false }
                        )
                    }
                } else if (openTextAnimationBottomSheet.value) {
                    MotionSheet(selectedLayer?.animationName, selectedLayer?.animationDuration) { newKeyframe, newEasing, _ ->
                        selectedLayer?.let { targetLayer ->
                            textViewModel.updateKeyframe(targetLayer, newKeyframe, newEasing)
                            uiStateViewModel.isAnimationSheetEnabled.value = false
                        }
                    }
                }
                if (openCaptionStyleBottomSheet.value) {
                    val initialStyle = CaptionStyle.fromName(selectedLayer?.captionDetail?.captionStyle)
                    // The state is remembered without a key, so it keeps the local pick until the
                    // block leaves composition; each reopening starts again from the layer's
                    // stored style.
                    val captionStyle = remember { mutableStateOf(initialStyle) }
                    StylePicker(
                        captionStyle.value,
                        { style ->
                            captionStyle.value = style
                            selectedLayer?.let { targetLayer ->
                                textViewModel.updateCaptionStyle(targetLayer, style)
                            }
                        },
                        { uiStateViewModel.isStyleSheetEnabled.value = false },
                        Modifier
                    )
                }

                // The delete sheet: Delete removes the selected layer (TextRemoveAction) and marks
                // it deleted; the sheet closes as the deletion is handled below.
                if (uiStateViewModel.isDeleteBottomSheetEnabled.value) {
                    // Order matters here: this check must read textDeleted before the block below
                    // resets it, so that after a delete the next composition closes the sheet
                    // instead of showing it again.
                    if (textDeleted.value) uiStateViewModel.isDeleteBottomSheetEnabled.value = false
                    else DeleteSheet({
                        // The selected index, or -1 when there is none, goes to TextRemoveAction,
                        // and clearSelection is passed as its follow-up.
                        TextRemoveAction(textViewModel, textViewModel.findSelectedIndex() ?: -1) { textViewModel.clearSelection() }.invoke()
                        textDeleted.value = true
                    }) { uiStateViewModel.isDeleteBottomSheetEnabled.value = false }
                }

                if (textDeleted.value) {
                    // Resetting the flag in composition makes this cleanup run once per delete.
                    // The selected index is then marked as none.
                    textDeleted.value = false
                    textViewModel.selectedIndex.intValue = -1
                    if (textViewModel.textLayers.value.isEmpty()) {
                        // When the last text layer has been removed, the stickers UI flag is also
                        // turned off.
                        uiStateViewModel.isStickersUIVisible.value = false
                    }
                }
            }
        }
    }
}
