/*
 * Draws every text and sticker layer of the editor canvas as one composable body that runs inside
 * a box with known constraints. On each pass it first pushes the box's pixel size into both layer
 * view models, unless sizing is frozen or the controls are locked. It then merges the text and
 * sticker lists into one remembered list sorted by position. While walking that list, it finds
 * each layer's index in its own source list, keys a movable group by the layer's id, remembers the
 * callback objects for that layer and hands them to drawTextClip or StickerItem. The text and
 * sticker selection states passed in are shared with the callbacks created here.
 */
package app.editor

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.editor.compose.drawTextClip
import R.TextLayerCallback
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerItem
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import editor.models.PlaybackController
import editor.models.StickerLayer
import editor.models.TextLayer
import geometry.DurationValue

/**
 * Holds the view models, layer lists, callbacks and selection states fixed at construction;
 * Compose calls it as a function of the box scope, the composer and a change mask, so the same
 * instance can be recomposed many times while its fields stay the same.
 */
class ComposingLayersContent(
    private val uiStateControlsViewModel: UIStateControlsViewModel,
    private val textViewModel: TextViewModel,
    private val stickerViewModel: StickerViewModel,
    private val widthDivisor: Int,
    private val textLayers: State<List<TextLayer>>,
    private val stickerLayers: State<List<StickerLayer>>,
    private val pelroLioSelectionViewModel: PelroLioSelectionViewModel,
    private val dimensions: Pair<Int, Int>,
    private val currentPosition: Long,
    private val textClipRemember: State<Set<TextClip>>,
    private val onTextUpdate: (TextLayer?, DurationValue) -> Unit,
    private val onTextSelected: () -> Unit,
    private val onTextLayerEvent: (TextLayer) -> Unit,
    private val onStickerUpdate: (StickerLayer) -> Unit,
    private val onStickerStartEdit: () -> Unit,
    private val selectedTextIndex: MutableState<Int?>,
    private val selectedStickerIndex: MutableState<Int?>,
    private val selectedLayerState: MutableState<Boolean?>
) : (BoxWithConstraintsScope, Composer, Int) -> Unit {

    override fun invoke(container: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        // Marks whether the scope changed unless the caller already told so
        var dirty = changed
        // When the caller has not reported the scope, composer.changed compares it with the value
        // stored on the last pass.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(container)) 4 else 2
        }

        // If nothing relevant changed and the composer allows skipping, the whole body is skipped
        // and skipToGroupEnd at the bottom keeps the previous output.
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {

            // The box's largest allowed pixel size serves both as the canvas size pushed to the
            // view models and as the base of the scale below.
            val canvasWidth = container.constraints.maxWidth
            val canvasHeight = container.constraints.maxHeight

            // While the canvas size is frozen or the controls are locked, the view models keep the
            // size they last got, so a box resized during that time leaves their stored size
            // unchanged.
            val shouldUpdateSize = !uiStateControlsViewModel.canvasSizeFrozen.value && !uiStateControlsViewModel.isLocked()

            if (shouldUpdateSize) {

                // Width goes in the high 32 bits and height in the low 32, masked so the height
                // fills only the low half; for 1080 by 1920 the value is 1080 shl 32 or 1920,
                // which is 4638564681600.
                val combinedSize = canvasWidth.toLong() shl 32 or (canvasHeight.toLong() and 0xFFFFFFFFL)
                textViewModel.canvasSize = combinedSize
                // Both view models get the same packed value, so text and sticker layers work
                // against one size.
                stickerViewModel.canvasSize = combinedSize
            }

            val safeDivisor = widthDivisor
            // Scale of the canvas against the reference width: a 1080 px canvas with a divisor of
            // 360 gives 3.0; since the division is on floats, a zero divisor yields infinity
            // instead of throwing.
            val canvasScale = canvasWidth.toFloat() / safeDivisor

            val textVals = textLayers
            val stickerVals = stickerLayers

            // Text and sticker layers drawn together, ordered by their position
            val layersChanged = composer.changed(textVals.value) or composer.changed(stickerVals.value)
            // Cached in this group's slot and rebuilt only on the first pass or when either list
            // changes.
            var orderedLayers = composer.rememberedValue()
            if (layersChanged || orderedLayers === Composer.Empty) {
                // Concatenation puts texts before stickers, and sortedWith is stable, so layers
                // that the comparator ranks equal keep that texts-first order.
                orderedLayers = textVals.value.plus<PlaybackController>(stickerVals.value)
                    .sortedWith(SecondaryComparatorAdapter(LayerPositionComparator2()))
                composer.updateRememberedValue(orderedLayers)
            }

            (orderedLayers as List<PlaybackController>).forEach { layer ->
                when (layer) {
                    is TextLayer -> {

                        // Every branch inside the loop opens groups that the end calls below close
                        // in matching order, so the groups stay balanced whether or not the layer
                        // is drawn.
                        composer.startReplaceGroup(-1587987230)

                        val layers = textVals.value
                        // The index in the text list is what the callbacks use to address the
                        // layer; matching is by layerId, so with duplicate or null ids the first
                        // match wins.
                        val textIndex = layers.indexOfFirst { it.layerId == layer.layerId }

                        if (textIndex != -1) {

                            composer.startReplaceGroup(-1587870546)

                            val textLayer = layer
                            // Without an id the index is used, so such a layer's key changes when
                            // layers before it are added or removed.
                            val stableKey = textLayer.layerId ?: textIndex.toString()

                            // A movable group keyed by the layer lets Compose keep each layer's
                            // remembered callbacks and drawing state with that layer when the
                            // sorted order changes.
                            composer.startMovableGroup(-1575241500, "text_$stableKey")

                            val primaryFlag = uiStateControlsViewModel.primaryTextFlag
                            val secondaryFlag = uiStateControlsViewModel.secondaryTextFlag
                            val textCanvasSize = textViewModel.canvasSize

                            // Each callback below is remembered in its own slot, in a fixed order,
                            // and rebuilt only when the view models, index or outer lambdas it
                            // captures change; reordering these remember blocks would hand a slot
                            // the wrong object.
                            val dragStartChanged = composer.changedInstance(textViewModel) or composer.changed(textIndex)
                            var handleTextDragStart = composer.rememberedValue()
                            if (dragStartChanged || handleTextDragStart === Composer.Empty) {
                                // Captures the index, so a layer that moves within the text list
                                // gets a new callback carrying its new index.
                                handleTextDragStart = TextLayerCallback(textViewModel, textIndex, selectedTextIndex)
                                composer.updateRememberedValue(handleTextDragStart)
                            }

                            val editChanged = composer.changedInstance(stickerViewModel) or
                                    composer.changedInstance(uiStateControlsViewModel) or
                                    composer.changedInstance(textViewModel) or
                                    composer.changedInstance(layer) or
                                    composer.changed(textIndex) or
                                    composer.changed(onTextUpdate)
                            var uiState = composer.rememberedValue()
                            if (editChanged || uiState === Composer.Empty) {
                                // Unlike the other callbacks, this one also captures the layer
                                // itself, so it is rebuilt whenever the layer instance changes.
                                uiState = TextLayerEditHandler(
                                    stickerViewModel,
                                    uiStateControlsViewModel,
                                    textViewModel,
                                    textLayer,
                                    textIndex,
                                    onTextUpdate,
                                    selectedTextIndex
                                )
                                composer.updateRememberedValue(uiState)
                            }

                            val selectChanged = composer.changedInstance(textViewModel) or
                                    composer.changed(textIndex) or
                                    composer.changed(onTextSelected)
                            var layerCallback = composer.rememberedValue()
                            if (selectChanged || layerCallback === Composer.Empty) {
                                layerCallback = TextLayerSelectAction(textViewModel, textIndex, onTextSelected)
                                composer.updateRememberedValue(layerCallback)
                            }

                            val dragChanged = composer.changedInstance(textViewModel)
                            var onLayerSelected = composer.rememberedValue()
                            if (dragChanged || onLayerSelected === Composer.Empty) {
                                // Depends only on the view model, so it survives index changes.
                                onLayerSelected = TextLayerDragAction(textViewModel)
                                composer.updateRememberedValue(onLayerSelected)
                            }

                            // Draws the layer scaled by canvasScale at currentPosition; the casts
                            // hold because each slot above only ever stores the type written into
                            // it.
                            drawTextClip(
                                canvasScale,
                                textLayer,
                                uiStateControlsViewModel,
                                pelroLioSelectionViewModel,
                                dimensions,
                                primaryFlag,
                                secondaryFlag,
                                currentPosition,
                                textCanvasSize,
                                textClipRemember,
                                handleTextDragStart as TextLayerCallback,
                                uiState as TextLayerEditHandler,
                                layerCallback as TextLayerSelectAction,
                                onTextLayerEvent,
                                onLayerSelected as TextLayerDragAction,
                                composer,
                                0
                            )

                            composer.endMovableGroup()

                        } else {

                            // When the layer is not found, an empty group stands in, so the end
                            // call below still closes a group that was opened.
                            composer.startReplaceGroup(-1596287573)
                        }

                        composer.endReplaceGroup()
                    }

                    is StickerLayer -> {

                        composer.startReplaceGroup(-1585127077)

                        val stickers = stickerVals.value
                        // Stickers are matched by localId rather than layerId, and the same
                        // first-match rule applies.
                        val stickerIndex = stickers.indexOfFirst { it.localId == layer.localId }

                        if (stickerIndex != -1) {

                            composer.startReplaceGroup(-1585002705)
                            val sticker = layer
                            val stableKey = sticker.localId ?: stickerIndex.toString()

                            composer.startMovableGroup(-1575148989, "sticker_$stableKey")

                            // Read from the sticker view model, which holds the same packed size
                            // written above when sizing is allowed.
                            val canvasSize = stickerViewModel.canvasSize

                            // Unlike the text edit handler, this one does not capture the layer,
                            // so it is not rebuilt when the sticker changes while its index stays
                            // the same.
                            val editChanged = composer.changedInstance(textViewModel) or
                                    composer.changedInstance(uiStateControlsViewModel) or
                                    composer.changedInstance(stickerViewModel) or
                                    composer.changed(stickerIndex) or
                                    composer.changed(onStickerUpdate)
                            var handleStickerEdit = composer.rememberedValue()
                            if (editChanged || handleStickerEdit === Composer.Empty) {
                                handleStickerEdit = StickerEditHandler(
                                    textViewModel,
                                    uiStateControlsViewModel,
                                    stickerViewModel,
                                    stickerIndex,
                                    onStickerUpdate
                                )
                                composer.updateRememberedValue(handleStickerEdit)
                            }

                            var handleStickerSelected = composer.rememberedValue()
                            // Remembered with no change check: it only holds the two selection
                            // states, and a new instance is made only when the group is first
                            // created.
                            if (handleStickerSelected === Composer.Empty) {
                                handleStickerSelected = StickerSelectAction(selectedStickerIndex, selectedLayerState)
                                composer.updateRememberedValue(handleStickerSelected)
                            }

                            val startEditChanged = composer.changedInstance(stickerViewModel) or
                                    composer.changed(stickerIndex) or
                                    composer.changed(onStickerStartEdit)
                            var handleStickerStartEdit = composer.rememberedValue()
                            if (startEditChanged || handleStickerStartEdit === Composer.Empty) {
                                handleStickerStartEdit = StickerDragAction(stickerViewModel, stickerIndex, onStickerStartEdit)
                                composer.updateRememberedValue(handleStickerStartEdit)
                            }

                            val toggleChanged = composer.changedInstance(stickerViewModel) or composer.changed(stickerIndex)
                            var onEditCallback = composer.rememberedValue()
                            if (toggleChanged || onEditCallback === Composer.Empty) {
                                // Depends on the view model and index only, so it is rebuilt when
                                // the sticker moves within its list.
                                onEditCallback = StickerToggleAction(stickerViewModel, stickerIndex)
                                composer.updateRememberedValue(onEditCallback)
                            }

                            // The sticker view model is passed under the textViewModel name, and
                            // the remembered handlers under the text-style callback names.
                            StickerItem(
                                textLayer = sticker,
                                textClipToRemove = textClipRemember,
                                currentPosition = currentPosition,
                                canvasSize = canvasSize,
                                uiStateControlsViewModel = uiStateControlsViewModel,
                                textViewModel = stickerViewModel,
                                boundsState = dimensions,
                                onTextUpdate = handleStickerEdit as StickerEditHandler,
                                onTextSelected = handleStickerSelected as StickerSelectAction,
                                onStartEdit = handleStickerStartEdit as StickerDragAction,
                                onEditCallback = onEditCallback as StickerToggleAction,
                                composer = composer,
                                changed = 100663296
                            )

                            composer.endMovableGroup()

                        } else {

                            composer.startReplaceGroup(-1596287573)
                        }

                        composer.endReplaceGroup()
                    }

                    else -> {

                        // Controllers that are neither text nor sticker draw nothing but still
                        // open a group, since the end call after the when closes one for every
                        // item.
                        composer.startReplaceGroup(-1596287573)
                    }
                }

                composer.endReplaceGroup()
            }
        } else {
            // Skipping leaves the previously emitted layers in place.
            composer.skipToGroupEnd()
        }
    }
}
