package app.pelrolio.draft

import app.media.serial.ProjectsEntity
import app.util.DebugLog
import app.util.UiUtils
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel

internal class AddFilesFromDraftsStep4(
    private val viewModel: PelroLioSelectionViewModel,
    private val draft: ProjectsEntity,
) {
    /**
     * Loads the draft's layers, music and canvas size into the view model and the editor's layer models.
     */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() {
        // 1. Audio
        viewModel.selectedMusic.value = draft.audioFile
        viewModel.templateDurationLabel.value = draft.templateDownloadingAudioUrl?.let { UiUtils.resolveAssetUrl(it) }
        viewModel.templateCategory.value = draft.templateOriginalInstaAudioUrl
        viewModel.templateInfo.value = draft.generalInfo

        // 2. Layers
        val gifLayers = draft.gifLayers
        val frameLayers = draft.frameLayers

        // 3. Text Layers
        draft.layers?.textLayers?.let { textLayers ->
            viewModel.textViewModel.clearTexts()

            // This loop only logs. The layers reach loadTexts unchanged.
            textLayers.forEach { layer ->
                val layerId = layer.layerId
                val content = layer.content
                val fontSize = layer.fontSize
                val scale = layer.scale
                val posX = layer.positionX
                val posY = layer.positionY
                val width = layer.width
                val height = layer.height
                val isCaption = layer.isCaption
                val bgPadding = layer.bgPadding

                val detailedLog =
                    "Loaded TextLayer: id:$layerId, " +
                        "content=$content, " +
                        "fontSize=$fontSize, " +
                        "scale=$scale, " +
                        "positionX=$posX, " +
                        "positionY=$posY, " +
                        "width=$width, " +
                        "height=$height, " +
                        "isCaption=$isCaption, " +
                        "bgPadding=$bgPadding"
                DebugLog.write("GVM_TEXT_PROP_LOG", detailedLog)
            }

            // Passes the same activeDuration that the sticker load below receives as
            // totalDurationSeconds.
            viewModel.textViewModel.loadTexts(
                textLayers,
                viewModel.getActiveDuration().toFloat(),
            )
        }

        // 4. Cutout layers from ProjectsEntity
        val cutoutLayers = draft.cutoutLayers
        // Both branches call clearLayers, so cutouts from an earlier load never survive, whether or not this
        // draft has any.
        if (cutoutLayers != null) {
            DebugLog.write("CutoutsVM", "loadDraftEffectsAndLayers: clearing stale layers, then loading ${cutoutLayers.size} cutout layers")
            // Always clear stale cutout state before loading the draft's layers.
            viewModel.cutoutsViewModel.clearLayers()
            viewModel.cutoutsViewModel.setLayers(cutoutLayers)
        } else {
            // No cutout layers in the draft: clear any stale state
            DebugLog.write("CutoutsVM", "loadDraftEffectsAndLayers: no cutout layers in draft \u00e2\u20ac\u201d clearing any stale state")
            viewModel.cutoutsViewModel.clearLayers()
        }

        // 5. Filter layers from ProjectsEntity
        draft.filterLayers?.let { filter ->
            viewModel.filterViewModel.replaceFilters(filter)
        }

        // 6. Effects layers from ProjectsEntity
        draft.effectLayers?.let { effectLayers ->
            // Detailed log for debugging
            DebugLog.write("Effects_LOG_RETRIEVE", "loadDraftEffectsAndLayers: ${effectLayers.joinToString { it.toString() }}")

            // Load the effects into the ViewModel
            viewModel.activeEffectsViewModel.setEffects(effectLayers)
        }

        // 7. Sticker layers from ProjectsEntity
        draft.layers?.stickerLayers?.let { stickerLayers ->
            viewModel.templateStickers.value = stickerLayers

            // Clear existing stickers before loading draft stickers
            viewModel.stickerViewModel.clearStickers()

            // Log each sticker object
            stickerLayers.forEach { sticker ->
                val stickerId = sticker.stickerId
                val localId = sticker.localId
                val name = sticker.name
                val imageUrl = sticker.imageUrl

                DebugLog.write("STICKER_LOG", "stickerId:$stickerId, localId:$localId, $name, $imageUrl")
            }

            // isLegacy is true when activationVersion is below 52 or null. For example, 51 or null
            // gives true and 52 gives false.
            viewModel.stickerViewModel.addStickers(
                layers = stickerLayers,
                globalAudioDuration = viewModel.getActiveDuration().toFloat(),
                isUseGlobalScale = (draft.activationVersion ?: 0) < 52,
            )
        }

        // Frames and gifs are assigned both before and after the canvas size is applied.
        viewModel.templateFrames.value = frameLayers
        viewModel.templateGifs.value = gifLayers

        // 10. Load canvas size / composition speed
        (draft.compositionSpeed)?.let { speed ->
            DebugLog.write("DB_LOG", "CompositionSpeed:Retrived-L-DB: $speed")
            viewModel.setCanvasSize(speed)
            // Update UIStateControlsViewModel to reflect the loaded speed
            val uiState = viewModel.uiStateControlsViewModel
            // uiStateControlsViewModel is injected lazily: the first read creates the instance.
            uiState.compositionSpeed.value = speed
        }

        // Redundant safety update: Ensure visual layers are set (and maybe refreshed)
        viewModel.templateFrames.value = frameLayers
        viewModel.templateGifs.value = gifLayers
    }
}
