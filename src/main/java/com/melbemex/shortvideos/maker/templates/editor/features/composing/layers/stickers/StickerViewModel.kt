/*
 * Keeps the editor's sticker layers in a StateFlow list, together with a selected index and a
 * Compose state mirror of the selected layer. Every change builds a new list of copied layers and
 * assigns it, so collectors see each edit. Setters that act on the selection read _selectedIndex,
 * return early when it is out of range and then refresh selectedSticker. Stacking positions for
 * new stickers count the text layers, which are read from TextViewModel through Koin's global
 * context. captureAllBitmaps marks every layer selected and then polls until each one holds a
 * bitmap.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.ViewModel
import app.models.StickerCategory.Sticker
import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel
import editor.models.StickerLayer
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.context.GlobalContext
import kotlin.random.Random

class StickerViewModel : ViewModel() {

    /**
     * Holds the same layer that sits at selectedIndex; every method that edits or selects a
     * sticker reassigns it.
     */
    val selectedSticker: MutableState<StickerLayer?> = mutableStateOf(null)

    /**
     * -1 means nothing is selected.
     */
    private val _selectedIndex = androidx.compose.runtime.mutableIntStateOf(-1)
    val selectedIndex get() = _selectedIndex

    /**
     * This flow is public and writable. Methods here always assign a new list, never mutate the
     * old one.
     */
    val stickers = MutableStateFlow<List<StickerLayer>>(emptyList())
    val stickersReadOnly = stickers.asStateFlow() // EXPOSE READ-ONLY FLOW
    var canvasSize: IntSize = IntSize(700, 1200)

    fun addSticker(
        sticker: Sticker,
        globalDuration: Double = 3.0
    ) {
        val currentSize = stickers.value.size
        // TextViewModel must be registered in Koin, or this lookup fails.
        val textZ = GlobalContext.get().get<TextViewModel>().readonlyTextLayers.value.size
        // With 2 stickers and 3 text layers, currentPosition becomes 5, while the zIndex field
        // below gets 2 + 1 = 3.
        val zIndex = currentSize + textZ

        val newSticker = StickerLayer(
            stickerId = sticker.stickerId,
            localId = "sticker_${System.currentTimeMillis()}_${Random.nextInt(1000000)}",
            imageUrl = sticker.stickerUrl,
            startTime = 0.0f,
            endTime = globalDuration.toFloat(), // Full Length default
            zIndex = stickers.value.size + 1,
            name = sticker.name,
            currentPosition = zIndex,
            title = sticker.name,
            price = sticker.price?.toFloatOrNull()
        )

        // Add sticker and auto-select it
        stickers.value = stickers.value.map { it.copy(isSelected = false) } + newSticker
        // The new sticker was appended last, so with 2 existing stickers its index is 2.
        selectedSticker.value = newSticker
        _selectedIndex.intValue = stickers.value.lastIndex
    }

    fun addStickers(
        layers: List<StickerLayer>,
        globalAudioDuration: Float,
        isUseGlobalScale: Boolean
    ) {
        // An empty input returns before the text layer lookup and leaves the list untouched.
        if (layers.isEmpty()) return

        val currentSize = stickers.value.size
        val textZ = GlobalContext.get().get<TextViewModel>().readonlyTextLayers.value.size
        val baseZ = currentSize + textZ

        val processedStickers = layers.mapIndexed { index, sticker ->
            val rawStart = sticker.startTime ?: 0.0
            val rawEnd = sticker.endTime

            val finalStart = rawStart.toFloat()

            // With a duration of 10, rawEnd 8 stays 8, while rawEnd 12 or null becomes 10. With a
            // duration of 0, rawEnd is kept, or 0 when it is null.
            val finalEnd: Float = when {
                globalAudioDuration > 0f && rawEnd != null && rawEnd <= globalAudioDuration -> rawEnd
                globalAudioDuration > 0f -> globalAudioDuration
                else -> rawEnd ?: globalAudioDuration
            }

            // Imported layers are never selected and get a fresh localId. currentPosition is kept
            // when present, else it is baseZ + index.
            sticker.copy(
                localId = "sticker_${System.currentTimeMillis()}_${Random.nextInt(1000000)}",
                startTime = finalStart,
                endTime = finalEnd,
                legacyScale = sticker.legacyScale || isUseGlobalScale || sticker.isFullscale != null,
                currentPosition = sticker.currentPosition ?: (baseZ + index),
                isSelected = false
            )
        }
        stickers.value = stickers.value + processedStickers
    }

    fun moveSticker(localId: String?, xPx: Float, yPx: Float, scale: Float?) {
        // An unknown localId returns without any change.
        val index = stickers.value.indexOfFirst { it.localId == localId }
        if (index == -1) return

        val sticker = stickers.value[index]

        val updated = sticker.copy(
            posX = xPx,
            posY = yPx,
            scale = scale ?: sticker.scale
        )
        replaceSticker(index, updated)
    }

    /**
     * Must be called from a coroutine. Selection is cleared first, then every layer gets
     * isSelected = true.
     */
    suspend fun captureAllBitmaps() {
        val totalStickers = stickers.value.size
        if (totalStickers == 0) return
        selectedSticker.value = null
        _selectedIndex.value = -1
        stickers.value = stickers.value.map { it.copy(isSelected = true) }

        // Wait until every sticker has a captured bitmap
        var retries = 0
        val maxRetries = 100 // 5 seconds max wait
        // The target count is fixed at the start. After 100 polls of 50 ms (about 5 s), the method
        // logs and returns without throwing.
        while (stickers.value.count { it.bitmap != null } < totalStickers) {
            if (retries >= maxRetries) {
                DebugLog.write("STICKER_LOG", "Sticker bitmap capture timeout!")
                break
            }
            delay(50) // Check every 50ms
            retries++
        }
    }

    fun clearStickers() {
        stickers.value = emptyList()
        selectedSticker.value = null
        _selectedIndex.value = -1
    }

    // Deselects every sticker and clears the selection state
    fun clearBitmaps() {
        stickers.value = stickers.value.map { sticker ->
            sticker.copy(
                isSelected = false
            )
        }
        selectedSticker.value = null
        _selectedIndex.value = -1
    }

    /**
     * The default of -1 falls back to the selected index. Any successful removal clears the
     * selection, even when a different sticker was removed.
     */
    fun removeSticker(index: Int = -1) {
        // If no index passed, try using selected index
        val targetIndex = if (index != -1) index else _selectedIndex.value

        if (targetIndex >= 0 && targetIndex < stickers.value.size) {
            val list = stickers.value.toMutableList()
            list.removeAt(targetIndex)
            stickers.value = list

            // Clear selection state
            selectedSticker.value = null
            _selectedIndex.value = -1
        }
    }


    /**
     * The isSelected flags stay as they are; selectedSticker follows only when this index is the
     * selected one.
     */
    fun replaceSticker(index: Int, updatedSticker: StickerLayer) {
        if (index < 0 || index >= stickers.value.size) return
        val newList = stickers.value.toMutableList()
        newList[index] = updatedSticker
        stickers.value = newList
        
        // Update mutableState if this sticker is currently selected
        if (_selectedIndex.value == index) {
            selectedSticker.value = updatedSticker
        }
    }


    /**
     * Both radius keys write backgroundRadius. An unknown key reassigns an unchanged copy of the
     * list.
     */
    fun setStickerSlider(value: Float, sliderFor: String) {
        val index = _selectedIndex.value
        if (index < 0 || index >= stickers.value.size) return
        val list = stickers.value.toMutableList()

        list[index] = when (sliderFor) {
            "BorderRadius", "BackgroundRadius" ->
                list[index].copy(backgroundRadius = value)

            "BorderWidth" ->
                list[index].copy(borderWidth = value)

            "BorderAlpha" ->
                list[index].copy(borderAlpha = value)

            "BorderPadding" ->
                list[index].copy(borderPadding = value)
            "BackgroundOpacity" -> {
                list[index].copy(backgroundOpacity = value)
            }

            "Opacity", "S_Opacity" -> {
                list[index].copy(opacity = value)
            }
            else -> list[index]
        }

        stickers.value = list
        selectedSticker.value = list[index]
    }


    /** No sticker stays selected (a text layer was picked in the layer row). */
    fun clearSelection() {
        stickers.value = stickers.value.map { it.copy(isSelected = false) }
        selectedSticker.value = null
        _selectedIndex.intValue = -1
    }

    /**
     * Out of range returns. Otherwise only the layer at index gets isSelected = true.
     */
    fun selectSticker(index: Int) {
        if (index < 0 || index >= stickers.value.size) return
        val list = stickers.value.mapIndexed { i, sticker ->
            sticker.copy(isSelected = i == index)
        }
        stickers.value = list
        selectedSticker.value = list[index]
        _selectedIndex.value = index
    }


    fun updateStickerStyle(transparentBg: Boolean?, name: String?, color: Int?) {
        val index = _selectedIndex.value
        if (index < 0 || index >= stickers.value.size) return
        val list = stickers.value.toMutableList()
        val target = list[index]

        // A color is stored as "#" plus 8 uppercase hex digits (ARGB), for example
        // 0xFF00FF00.toInt() becomes "#FF00FF00". A null color clears it, and opacity changes only
        // when transparentBg is true.
        list[index] = target.copy(

            type = name,
            backgroundColor = color?.let { String.format("#%08X", it) },
            backgroundOpacity = if (transparentBg == true) 0f else target.backgroundOpacity,
            // Effects are cleared whenever a style name is set
            animationIn = if (name == null) target.animationIn else null,
            animationLoop = if (name == null) target.animationLoop else null,
            animationOut = if (name == null) target.animationOut else null
        )

        stickers.value = list
        selectedSticker.value = list[index]
    }


    /**
     * BorderType also goes through here and stores the type string in borderType. An unknown key
     * leaves the layer unchanged.
     */
    fun setStickerColor(colorFor: String, color: String?) {
        val index = _selectedIndex.value
        if (index < 0 || index >= stickers.value.size) return
        val list = stickers.value.toMutableList()

        // TintColor writes tintColor and BackgroundColor writes backgroundColor.
        list[index] = when (colorFor) {
            "BorderColor" -> list[index].copy(borderColor = color)
            "TintColor" -> {
                list[index].copy(tintColor = color)
            }

            "BorderType" -> list[index].copy(borderType = color)
            "BackgroundColor" -> {
                list[index].copy(backgroundColor = color)
            }

            else -> list[index]
        }

        stickers.value = list
        selectedSticker.value = list[index]
    }



}
