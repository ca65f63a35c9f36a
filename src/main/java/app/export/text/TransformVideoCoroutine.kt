/*
 * Builds one video export from the editor's current state and returns a content URI for the
 * written MP4 file. The invoke method first loads the fonts for the text layers. It then gathers
 * effects that apply to the whole video: the output size, filter shaders and grouped GL effects.
 * Next it walks the media list, building one EditedMediaItem per clip and adding up a scaled
 * timeline. That timeline places each transition and sets how long the background audio runs.
 * Text, sticker, cutout and scan overlays are added last, and the injected Transformer renders the
 * Composition while invoke suspends on a deferred that the export listener completes.
 */
package app.export.text

import android.content.Context
import android.net.Uri
import androidx.compose.ui.geometry.Size
import androidx.core.content.FileProvider
import androidx.media3.common.C
import androidx.media3.common.Effect
import androidx.media3.common.MediaItem
import androidx.media3.common.audio.AudioProcessor
import androidx.media3.common.audio.SpeedProvider
import androidx.media3.effect.OverlayEffect
import androidx.media3.effect.Presentation
import androidx.media3.transformer.Composition
import androidx.media3.transformer.EditedMediaItem
import androidx.media3.transformer.EditedMediaItemSequence
import androidx.media3.transformer.Effects
import androidx.media3.transformer.ExportException
import androidx.media3.transformer.ExportResult
import androidx.media3.transformer.TransformationRequest
import androidx.media3.transformer.Transformer
import app.animation.toFontStyle
import app.animation.toFontWeight
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.cutouts.CutoutsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.effects.ActiveEffectsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.filters.FilterViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import app.curve.CurvedSpeedProvider
import app.dispatch.AmplitudaErrorHandler
import app.effects2.ConfigFlowGlEffect
import app.effects2.EffectInstance
import app.effects2.EffectPresets
import app.editor.filters.EffectPresets as FilterShaders
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import app.media.effects.AudioEqualizerProcessor
import app.media.effects.BitmapLoader
import app.media.effects.EqualizerMode
import app.media.effects.GainAudioProcessor
import app.media.effects.OverlayEffectsLambda
import app.media.effects.VideoCropper
import app.models2.MediaItem2
import app.models2.SpeedCurve
import app.remotes.Remotes
import app.scan.captureScanOverlayBitmap
import app.editor.ui2.TransitionConfig
import app.editor.ui2.TransitionGlEffect
import transitions.TransitionShaders
import app.util.DebugLog
import app.util.UiUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Holds no mutable state of its own; every input is read from the view models when invoke runs, so
 * one instance can be invoked again to export the editor's latest state. The passed Transformer is
 * shared and gets a fresh listener each run.
 */
class TransformVideoCoroutine(
    private val textModel: TextViewModel,
    private val mediaList: List<MediaItem2>,
    private val resolution: Pair<Int, Int>,
    private val controlsModel: UIStateControlsViewModel,
    private val filterModel: FilterViewModel,
    private val effectsModel: ActiveEffectsViewModel,
    private val filesModel: PelroLioSelectionViewModel,
    private val context: Context,
    private val stickerModel: StickerViewModel,
    private val cutoutsModel: CutoutsViewModel,
    private val templateMode: String,
    private val keepStoredAudio: Boolean,
    private val transformer: Transformer
) {
    /**
     * Suspends until the Transformer finishes. It returns the FileProvider URI of the output,
     * rethrows the ExportException when the export fails, and cancels the export when the caller's
     * coroutine is cancelled. The scope is used only to run the font loads in parallel.
     */
    suspend operator fun invoke(scope: CoroutineScope): Uri {
        val audioUrl = controlsModel.audioFlag
        val speedCurve = controlsModel.compositionSpeed
        // Pre-warm the typefaces of all text layers in parallel before the text overlays are built.
        textModel.readonlyTextLayers.value.map { layer ->
            scope.async {
                // Layers with no font handle or no family produce a null result and are simply
                // awaited.
                layer.fonts?.let { fontHandle ->
                    fontHandle.fontFamily?.let { family ->
                        try {
                            UiUtils.fetchGoogleTypeface(
                                context,
                                family,
                                layer.toFontWeight(),
                                layer.toFontStyle()
                            )
                        } catch (e: CancellationException) {
                            // Cancellation is rethrown so that cancelling the export stops these
                            // loads instead of being logged as a font failure.
                            throw e
                        } catch (e: Exception) {
                            // A font that fails to load is logged and skipped, so the export still
                            // goes ahead for that layer.
                            DebugLog.write("TYPEFACE_PREWARM_ERROR", "Failed to pre-warm $family: ${e.message}")
                        }
                    }
                }
            }
        }.awaitAll()

        val (width, height) = resolution
        // The frame rate is later truncated to an Int for every item, so a value like 29.97
        // becomes 29.
        val fps = controlsModel.fpsValue.value.toFloat()
        DebugLog.write("FPS_VALUES", fps.toString())
        val backGroundEffects: MutableList<Effect> = mutableListOf()
        // Always the first effect in the list, so the filters and overlays added after it work on
        // frames already scaled to the output height.
        val presentation: Effect = Presentation.createForHeight(height)
        DebugLog.write(
            "PRESENTATION_LOG",
            "w:h=$width:$height"
        )
        backGroundEffects.add(presentation)
        val selectedFilters = filterModel.getSelectedFilters()
        val editedMediaItems = mutableListOf<EditedMediaItem>()
        // Shader effects of the selected filters
        for (filterWrapper in selectedFilters) {
            val layer = filterWrapper.configFlowCopy.value
            // Filters without a name are skipped, and a filter whose shader cannot be built adds
            // nothing.
            val effectName = layer.name ?: continue
            val glslEffect = FilterShaders.buildShader(filterWrapper.configFlowCopy, effectName)
            if (glslEffect != null) {
                backGroundEffects.add(glslEffect)
            }
        }

        val activeEffects = effectsModel.effects.value
        // group key → effects of that group (1 effect group = 1 ConfigFlowGlEffect)
        val groupsByItemId = mutableMapOf<String, MutableList<EffectInstance>>()

        for (effect in activeEffects) {
            // Effects with no group key share the empty-key bucket, which the next loop skips, so
            // they are not rendered in the export.
            val id = effect.groupKey ?: ""
            groupsByItemId.getOrPut(id) { mutableListOf() }.add(effect)
        }

        // Each group with a non-empty key becomes one ConfigFlowGlEffect (one shader program)
        for ((groupId, instances) in groupsByItemId) {
            if (groupId.isNotEmpty()) {
                val configFlows = instances.map { it.config }
                val definedUniforms = EffectPresets.uniformsByEffect

                // Each group becomes a single GL effect built from the config flows of all its
                // instances.
                val groupEffect = if (configFlows.isEmpty()) null else ConfigFlowGlEffect(configFlows)

                if (groupEffect != null) {
                    backGroundEffects.add(groupEffect)
                }
            }
        }

        // Calculate cumulative timeline
        var currentTimelineUs = 0L

        // Only items whose file has a non-empty uri are exported
        val validItems = mediaList.filter {
            // Both a null and an empty uri remove the item before the loop, so it takes no part in
            // the timeline, transitions or clip list.
            val uri = it.firstClip?.file?.uriString
            uri != null && uri.isNotEmpty()
        }

        // Items are handled in list order, and the video sequence keeps that order.
        // currentTimelineUs is the scaled end of all earlier items, and transitions and the audio
        // length depend on it.
        validItems.forEachIndexed { index, m ->
            val clip = m.firstClip
            val duration = m.duration
            if (clip == null) {
                return@forEachIndexed
            }

            val fileMeta = clip.file ?: return@forEachIndexed

            val mediaItemVolume = fileMeta.volume
            var enableOriginalAudio = fileMeta.enableOriginalAudio
            val cropData = clip.zoomPan
            DebugLog.write(
                "TRANSFORM_LOG",
                "MEDIA->$index $cropData $m"
            )
            val videoEffects: MutableList<Effect> = mutableListOf()
            // In the Template and Autocut modes the crop is always computed from the source and
            // output sizes, and any stored zoom/pan is ignored.
            if (templateMode == "Template" || templateMode == "Autocut") {
                val finalmagicCrop = VideoCropper.buildAutoZoomCrop(
                    Size(
                        fileMeta.videoWidth.toFloat(),
                        fileMeta.videoHeight.toFloat()
                    ),
                    Size(width.toFloat(), height.toFloat())
                )
                videoEffects.add(finalmagicCrop)
            } else {
                // Outside those modes, an item with no zoom/pan data gets no crop effect.
                if (cropData != null) {
                    val zoom = cropData.zoomScale
                    val offX = cropData.offsetX
                    val offY = cropData.offsetY

                    val crop = VideoCropper.buildFinalCrop(
                        zoom, offX, offY, cropData.scaledWidth, cropData.scaledHeight,
                        Size(fileMeta.videoWidth.toFloat(), fileMeta.videoHeight.toFloat()),
                        Size(width.toFloat(), height.toFloat())
                    )
                    videoEffects.add(crop)
                }
            }
            // Transition effect centred on the end of this item in the composition
            val transition = m.transition
            if (transition != null) {
                val speed = controlsModel.compositionSpeed.value
                // Actual duration of the current item in composition us
                val currentItemDurationUs = (speed.scaleTime(((m.duration ?: 1.0) * 1_000_000).toLong() / 1_000_000.0) * 1_000_000).toLong()

                // The item's end on the exported timeline; the transition is centred on this
                // point, between this item and the next.
                val itemEndUs = currentTimelineUs + currentItemDurationUs
                val transitionName = transition.name

                val transitionEffect = if (transitionName != null && transitionName != "None") {
                    // The transition time in seconds times 500_000 gives half its length in
                    // microseconds. For example, 1.0 s gives 500_000 µs, so with the item ending
                    // at 4_000_000 the effect runs from 3_500_000 to 4_500_000. A missing time
                    // gives 250_000 µs on each side.
                    val halfDurationUs = ((transition.time ?: 0.5f) * 500_000f).toLong()
                    // Clamped at zero so that a transition on a very short first item does not
                    // start before the video does.
                    val startTimeUs = (itemEndUs - halfDurationUs).coerceAtLeast(0L)
                    val endTimeUs = itemEndUs + halfDurationUs
                    val defaultShader = TransitionShaders.shaderFor(transitionName)
                    if (defaultShader != null) {
                        // A shader supplied by the item, either the fallback or the main one
                        // depending on the remote flag, takes priority. The built-in shader is
                        // used when none is supplied. If there is no built-in shader for the name,
                        // no transition is added at all.
                        val fragmentShader = if (Remotes.useFallbackShaders) {
                            transition.fragmentShaderFallback ?: defaultShader
                        } else {
                            transition.fragmentShader ?: defaultShader
                        }
                        val config = TransitionConfig(
                            transitionName,
                            fragmentShader,
                            startTimeUs,
                            endTimeUs,
                            transition.parameters ?: emptyMap(),
                            transition.paramRanges
                        )
                        // The config is fixed for the export, so it is wrapped once in a flow that
                        // never changes. The transition is added to the composition-wide effects
                        // and placed by its absolute time window.
                        TransitionGlEffect(listOf(MutableStateFlow(config)))
                    } else {
                        null
                    }
                } else {
                    null
                }
                if (transitionEffect != null) {
                    backGroundEffects.add(transitionEffect)
                }
            }

            val path = fileMeta.path

            val editedItem = if (fileMeta.fileType == "Video") {
                // Video: clipped to the item's range
                val videoInputDurationUs = (fileMeta.uriDuration * 1000000).toLong()
                // Trim start in seconds converted to milliseconds, for example 2.5 s gives 2500.
                val startTimeMs = (fileMeta.uriStartTime * 1000).toLong()
                // item duration in ms
                val durationUs = (m.duration?.times(1000) ?: 1000.0).toLong()
                val endTimeMs = startTimeMs + durationUs

                val mediaItem = MediaItem.Builder()
                    .setUri(path)
                    .setClippingConfiguration(
                        MediaItem.ClippingConfiguration.Builder()
                            .setStartPositionMs(startTimeMs)
                            .setEndPositionMs(endTimeMs)
                            .build()
                    )
                    .build()

                val editedMediaItemBuilder = EditedMediaItem.Builder(mediaItem)
                val audioEffects = mutableListOf<AudioProcessor>()

                // The original audio is kept only when the file has audio and the user left it on.
                // Otherwise the track is removed and only the forced audio track or the music is
                // heard.
                val extractAudio = fileMeta.containsAudio && enableOriginalAudio

                if (extractAudio) {
                    editedMediaItemBuilder.setRemoveAudio(false)
                    if (mediaItemVolume != 1f) {
                        audioEffects.add(GainAudioProcessor(mediaItemVolume))
                    }
                } else {
                    editedMediaItemBuilder.setRemoveAudio(true)
                }

                // Explicit duration only when the original audio is kept
                if (fileMeta.containsAudio && enableOriginalAudio) {
                    // Same condition as extractAudio, so the source duration is set only for items
                    // that keep their own audio.
                    editedMediaItemBuilder.setDurationUs(videoInputDurationUs)
                }
                editedMediaItemBuilder.setFrameRate(fps.toInt())

                val speed = controlsModel.compositionSpeed.value
                val currentSpeed = speed.normalSpeed
                // A constant speed is applied only when it differs from 1. Returning C.TIME_UNSET
                // tells Media3 that the speed never changes within the item.
                if (speed.getMode() == SpeedCurve.NORMAL && currentSpeed != 1f) {
                    val speedProvider = object : SpeedProvider {
                        override fun getSpeed(timeUs: Long): Float = currentSpeed
                        override fun getNextSpeedChangeTimeUs(timeUs: Long): Long = C.TIME_UNSET
                    }
                    editedMediaItemBuilder.setSpeed(speedProvider)
                } else if (speed.getMode() == SpeedCurve.CURVE) {
                    speed.curvedSpeed?.let { curvedCurve ->
                        editedMediaItemBuilder.setSpeed(CurvedSpeedProvider(curvedCurve, videoInputDurationUs))
                    }
                }
                editedMediaItemBuilder.setEffects(
                    Effects(
                        audioEffects,
                        videoEffects
                    )
                )
                editedMediaItemBuilder.build()
            } else {
                // Image: shown for the item's duration, at least 100 ms
                val inputVideoDurationMicro = ((duration ?: 1.0) * 1_000_000).toLong()
                // Images last at least 100_000 µs. For example, 0.05 s gives 50_000 µs, which is
                // raised to 100 ms.
                val validMediaItemDuration = if (inputVideoDurationMicro < 100_000) 100_000L else inputVideoDurationMicro

                val speed = controlsModel.compositionSpeed.value
                // The image's length is scaled by the composition speed in the same way, so images
                // follow speed changes by being shown longer or shorter instead of being sped up.
                val scaledDurationUs = (speed.scaleTime((validMediaItemDuration / 1_000_000.0)) * 1_000_000).toLong()
                DebugLog.write("TAG_LOG_$index", "MEDIAITEM-Image mediaItemDuration:$duration, inputVideoDuration:${fileMeta.uriDuration}, inputVideoDurationMicro:$validMediaItemDuration")

                // The scaled microseconds divided by 1000 give the image display time in
                // milliseconds; the same scaled value is set as the item duration below.
                val mediaItem = MediaItem.Builder()
                    .setUri(path)
                    .setImageDurationMs(scaledDurationUs / 1000)
                    .build()

                val editedMediaItemBuilder = EditedMediaItem.Builder(mediaItem)

                editedMediaItemBuilder.setDurationUs(scaledDurationUs)
                editedMediaItemBuilder.setFrameRate(fps.toInt())

                editedMediaItemBuilder.setEffects(
                    Effects(
                        emptyList(),
                        videoEffects
                    )
                )
                editedMediaItemBuilder.build()
            }
            editedMediaItems.add(editedItem)

            // Update cumulative offset for the NEXT loop
            val currentSpeed = speedCurve.value
            val mDur = duration ?: 1.0
            // Repeats the scaled-length maths used above, including the 100 ms image minimum, so
            // that the running total matches the exported lengths. It is the offset where the next
            // item's transition is centred, and the final total becomes the audio length.
            val actualComputed = if (fileMeta.fileType == "Video") {
                (1_000_000 * currentSpeed.scaleTime(((duration?.times(1_000_000) ?: 1_000_000.0).toLong()) / 1_000_000.0)).toLong()
            } else {
                val durationUs = mDur * 1_000_000.0
                val validDurUs = if (durationUs.toLong() < 100_000) 100_000L else durationUs.toLong()
                (1_000_000 * currentSpeed.scaleTime(validDurUs / 1_000_000.0)).toLong()
            }
            // Only items that reached the end of the loop body add to the timeline.
            currentTimelineUs += actualComputed
        }

// Determine Audio Source (Priority: Local Trimmed File > Original Local File > Url)
        val audioUrl2 = filesModel.audioUrl.value
        val selectedAudio2 = filesModel.selectedMusic.value
        DebugLog.write("Transformer_Audio_LOG", "audioUrl = $audioUrl2, selectedAudio = $selectedAudio2")

// 2️⃣ Higher priority to latest selectedMusic if available
        val latestSelectedMusic = filesModel.selectedMusic.value
        // Selected music comes first. Any usable source, music or URL, clears the controls audio
        // flag.
        val editedAudioSequence = latestSelectedMusic?.let { music ->
            audioUrl.value = false

            val musicVolume = music.volume

            // Priority 1: Local Trimmed File
            val localPathToUse = music.audioTrimmedUri ?: music.audioUriString

            // A trimmed file is used before the original one. When both are missing or empty the
            // result is null, and the URL fallback below is tried.
            if (!localPathToUse.isNullOrEmpty()) {
                // Audio item
                val audioMediaItem = MediaItem.Builder()
                    .setUri(localPathToUse)
                    .setClippingConfiguration(
                        MediaItem.ClippingConfiguration.Builder()
                            .setStartPositionMs(0L)
                            .setEndPositionMs(currentTimelineUs / 1000)
                            .build()
                    )
                    .build()

                // The audio is clipped and sized to the total video timeline in microseconds, so
                // for a 12_000_000 µs timeline the clip ends at 12_000 ms.
                val audioEdited = EditedMediaItem.Builder(audioMediaItem)
                    .setDurationUs(currentTimelineUs)
                    .apply {
                        val audioEffects = mutableListOf<AudioProcessor>()
                        if (musicVolume != 1f) audioEffects.add(GainAudioProcessor(musicVolume))

                        // A missing equalizer name counts as NORMAL, which adds no processor.
                        val eqModeName = music.musicEqualizer ?: "NORMAL"
                        if (eqModeName != "NORMAL") {
                            try {
                                // valueOf throws for a name that is not an EqualizerMode entry;
                                // that case only skips the equalizer.
                                val mode = EqualizerMode.valueOf(eqModeName)
                                audioEffects.add(AudioEqualizerProcessor(mode))
                            } catch (e: Exception) {
                                // Unknown equalizer mode is ignored
                            }
                        }

                        if (audioEffects.isNotEmpty()) {
                            setEffects(Effects(audioEffects, emptyList()))
                        }
                    }
                    .build()

                // The audio is a second sequence set to loop, so a track shorter than the video
                // repeats while the video sequence plays.
                EditedMediaItemSequence.Builder(*emptyArray<EditedMediaItem>()).addItem(audioEdited)
                    .setIsLooping(true)
                    .build()
            } else null
        }
// 3️⃣ Fallback to audioUrl if there is no usable selectedMusic
            ?: run {
                // Reached when there is no selected music or its paths are empty. With no URL
                // either, the export has no background audio sequence.
                val audioSource = filesModel.audioUrl.value
                if (audioSource != null) {
                    audioUrl.value = false

                    // Unless keepStoredAudio is set, URLs pointing into these stored-audio paths
                    // are left out, and no background audio sequence is built.
                    val skipStoredAudio = !keepStoredAudio && (audioSource.contains("/reels/audios/") ||
                            audioSource.contains("storage/collection/"))

                    if (skipStoredAudio) {
                        null
                    } else {
                        val audioMediaItem = MediaItem.Builder()
                            .setUri(audioSource)
                            .setClippingConfiguration(
                                MediaItem.ClippingConfiguration.Builder()
                                    .setStartPositionMs(0L)
                                    .setEndPositionMs(currentTimelineUs / 1000)
                                    .build()
                            )
                            .build()

                        val audioEdited = EditedMediaItem.Builder(audioMediaItem)
                            .setDurationUs(currentTimelineUs)
                            .build()

                        EditedMediaItemSequence.Builder(*emptyArray<EditedMediaItem>()).addItem(audioEdited)
                            .setIsLooping(true)
                            .build()
                    }

                } else null
            }
        val overlays = mutableListOf<OverlayEffect>()
//---text
        val textOverlayPairs =
            collectOverlays(context, textModel, width, height)
        val stickerEntries = stickerModel.stickersReadOnly.value
        // Sticker bitmaps are built on the Default dispatcher, off the caller's thread.
        val stickerOverlays = withContext(Dispatchers.Default) {
            StickerOverlayPairs(stickerEntries, context, width, height).build()
        }
        // Combine text and sticker overlays in draw order
        val mergedOverlays = (textOverlayPairs + stickerOverlays).sortedWith(
            compareBy { it.first }
        )

        // Text and sticker pairs are sorted together, ascending by their first value, and that
        // order is kept through the split. For example, 30 overlays become three OverlayEffects
        // holding 14, 14 and 2.
        if (mergedOverlays.isNotEmpty()) {
            // At most 14 bitmap overlays per OverlayEffect
            val bitmapOverlays = mergedOverlays.map { it.second }
            val chunks = bitmapOverlays.chunked(14)
            for (chunk in chunks) {
                backGroundEffects.add(OverlayEffect(chunk))
            }
        }

        val initialBmps = BitmapLoader.rawExtensions
        // Cutout overlays are added after text and stickers, so they come later in the effect
        // list.
        val providedOverlay = withContext(Dispatchers.Default) {
            // cutout overlays
            OverlayEffectsLambda(cutoutsModel, mediaList, width, height, templateMode)
        }
        if (providedOverlay.isNotEmpty()) {
            backGroundEffects.addAll(providedOverlay)
        }

        // The scan overlay is built from the selection thumbnail and added last, only when a
        // bitmap effect is returned.
        withContext(Dispatchers.Default) {
            val thumbnail = filesModel.thumbnail
            withContext(Dispatchers.Default) {
                captureScanOverlayBitmap(thumbnail, width, height)
            }
        }?.let {
            backGroundEffects.add(it)
        }

        // The audio track is forced so that the output has audio even when every item is an image
        // or has its audio removed.
        val editedVideoSequence = EditedMediaItemSequence.Builder(*emptyArray<EditedMediaItem>())
            .addItems(editedMediaItems)
            .experimentalSetForceAudioTrack(true)
            .build()
        // When a background audio sequence exists it is added as a second sequence; both branches
        // apply the same composition-wide video effects.
        val composition = editedAudioSequence?.let {
            Composition.Builder(editedVideoSequence, it)
                .setEffects(
                    Effects(emptyList(), backGroundEffects)
                )
                .build()
        } ?: Composition.Builder(editedVideoSequence)
            .setEffects(
                Effects(emptyList(), backGroundEffects)
            )
            .build()

        val outputName = run {
            // Locale.US keeps the timestamp digits ASCII, giving names like
            // Video-20240101_120000.mp4. Two exports within the same second use the same name.
            val ts = SimpleDateFormat(
                "yyyyMMdd_HHmmss",
                Locale.US
            ).format(Date())
            "Video-$ts.mp4"
        }
        // Written to app-private storage, so other apps can reach the file only through the URI
        // below.
        val outputPath = File(context.filesDir, outputName)
        outputPath.deleteOnExit()
        val providerAuth = "com.melbemex.shortvideos.maker.templates.editor.provider"
        // The authority must match a FileProvider declared in the manifest that covers filesDir,
        // or getUriForFile throws before the export starts.
        val uri = FileProvider.getUriForFile(context, providerAuth, outputPath)
        // Completed by exactly one listener callback, either success or failure, and awaited after
        // start returns.
        val result = CompletableDeferred<Uri>()

        try {
        // Transformer calls must be made on its application thread, taken here to be the main
        // thread, so both the listener and start are set up there.
        withContext(Dispatchers.Main) {
            transformer.addListener(object : Transformer.Listener {
                override fun onCompleted(
                    composition: Composition,
                    exportResult: ExportResult
                ) {
                    super.onCompleted(composition, exportResult)
                    // The URI is returned only after the file has been fully written.
                    result.complete(uri)
                    // Listeners are removed so that this run's callbacks cannot complete anything
                    // during a later export with the same Transformer.
                    transformer.removeAllListeners()
                }

                override fun onError(
                    composition: Composition,
                    exportResult: ExportResult,
                    exportException: ExportException
                ) {
                    super.onError(composition, exportResult, exportException)

                    DebugLog.write(
                        "TRANSFORM_ERROR_LOG",
                        "Transformer Exception: ${exportException.cause}, ${exportException.message}, ${exportException.errorCode}, ${exportException.errorCodeName},\n stackTrace: ${exportException.stackTraceToString()}"
                    )
                    // The export is stopped and the listener detached before the error is passed
                    // on to the awaiting coroutine.
                    transformer.cancel()
                    transformer.removeAllListeners()

                    // await rethrows this exception to invoke's caller; it is not caught below,
                    // since only cancellation is handled there.
                    result.completeExceptionally(exportException)

                }

                override fun onFallbackApplied(
                    composition: Composition,
                    originalTransformationRequest: TransformationRequest,
                    fallbackTransformationRequest: TransformationRequest
                ) {
                    super.onFallbackApplied(
                        composition,
                        originalTransformationRequest,
                        fallbackTransformationRequest
                    )
                    // A fallback is only reported with the chosen video MIME type; the export
                    // continues with the changed settings.
                    AmplitudaErrorHandler.reportError(
                        "FALLBACKS--> ",
                        fallbackTransformationRequest.videoMimeType,
                        "TRANSFORM_ERROR_LOG"
                    )

                }
            })

            // start returns right away; the export runs in the background and reports through the
            // listener above.
            transformer.start(
                composition,
                outputPath.absolutePath
            )
        }
            // Suspends until a listener completes the deferred. Cancelling the caller while
            // waiting leads to the catch below.
            return result.await()
        } catch (e: CancellationException) {
            // NonCancellable is needed because the coroutine is already cancelled; without it,
            // withContext would throw before the Transformer is stopped on the main thread.
            withContext(NonCancellable + Dispatchers.Main) {
                transformer.cancel()
                transformer.removeAllListeners()
            }
            // Rethrown so that the cancellation still reaches the caller after the cleanup.
            throw e
        }
    }
}
