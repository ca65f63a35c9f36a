/*
 * Builds a Media3 Composition from the editor's media list, filters, shader effects, transitions,
 * overlays and background music, working on Dispatchers.Default. Each media item whose first clip
 * has a non-empty URI becomes an EditedMediaItem: a video item carries clipping, audio and speed
 * settings, and any other item is a timed still image. While items are added, a running length in
 * microseconds is kept; it places the transition effects and sets the clip length of the looping
 * music track. Composition-level effects go into one builder in a fixed order (presentation,
 * filters, shader effects, transitions, overlays) and apply to the whole composition. The result
 * passes through a CompletableDeferred and is null when no usable media exists or Composition
 * building throws.
 */
package app.export.text

import android.graphics.Bitmap
import androidx.compose.ui.geometry.Size
import androidx.media3.common.MediaItem
import androidx.media3.common.audio.AudioProcessor
import androidx.media3.common.Effect
import androidx.media3.effect.Presentation
import androidx.media3.transformer.Composition
import androidx.media3.transformer.EditedMediaItem
import androidx.media3.transformer.EditedMediaItemSequence
import androidx.media3.transformer.Effects
import app.curve.CurvedSpeedProvider
import app.dispatch.AmplitudaErrorHandler
import app.effects2.ConfigFlowGlEffect
import app.effects2.EffectPresets
import app.editor.ui2.TransitionConfig
import app.editor.ui2.TransitionGlEffect
import transitions.TransitionShaders
import app.editor.filters.EffectPresets as FilterShaders
import app.media.effects.AudioEqualizerProcessor
import app.media.effects.BitmapLoader
import app.media.effects.EqualizerMode
import app.media.effects.GainAudioProcessor
import app.media.effects.VideoCropper
import app.models2.CompositionSpeed
import app.models2.MediaItem2
import app.models2.SpeedCurve
import app.remotes.Remotes
import app.util.DebugLog
import com.google.common.collect.ImmutableList
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.cutouts.CutoutsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.effects.ActiveEffectsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.filters.FilterViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import editor.models.TransitionLayer
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/**
 * resolution is read as (width, height) in pixels, and speedConfig.scaleTime converts every clip
 * duration before it counts toward the timeline.
 */
suspend fun createComposition(
    templateType: String,
    filesModel: PelroLioSelectionViewModel,
    cutoutsModel: CutoutsViewModel,
    filterModel: FilterViewModel,
    effectsModel: ActiveEffectsViewModel,
    thumbBitmaps: List<Bitmap>?,
    mediaList: List<MediaItem2>,
    volume: Float,
    musicLink: String?,
    resolution: Pair<Int, Int>,
    isHavingBreak: Boolean,
    speedConfig: CompositionSpeed
) : Composition? {
    // Every normal exit of the withContext block completes this deferred, so the final await does
    // not wait for anything further; an exception thrown outside the final try propagates out of
    // withContext instead.
    val result = CompletableDeferred<Composition?>()
    val canvasWidth = resolution.first
    val canvasHeight = resolution.second
    withContext(Dispatchers.Default) {
        // Create an EditedMediaItemSequence with a list of videos
        // Create an EditedMediaItemSequence for the audio track
        val filteredMediaList = mediaList.filter {
            val firstClip = it.firstClip
            val filePath = firstClip?.file?.uriString
            !filePath.isNullOrEmpty()
        }
        // Running length of the video sequence in microseconds after speed scaling; transition
        // timestamps and the music clip end are both read from it, so it grows only after a clip
        // has been added.
        var videoSeqDuration = 0L
        if (filteredMediaList.isEmpty()){
            DebugLog.write("Composition_LOG", "composition is null")
            result.complete(null)
            return@withContext
        }
        val compositeEffectsBuilder = ImmutableList.Builder<Effect>()
        // Presentation is added first, so every later composition effect works on frames already
        // scaled to the canvas height.
        val presentation = Presentation.createForHeight(canvasHeight)
        compositeEffectsBuilder.add(presentation)
        // 1. CREATE COMPOSITION-LEVEL EFFECTS (Applied to the WHOLE sequence)

        val selectedFilters = filterModel.getSelectedFilters()
        // A filter whose config name is null is skipped, and so is one for which buildShader
        // returns null.
        for (selectedFilter in selectedFilters) {
            val config = selectedFilter.configFlowCopy.value
            // name کو nullable جیسے الگ کر لو
            val name = config.name ?: continue
            val filterGlEffect = FilterShaders.buildShader(selectedFilter.configFlowCopy, name)
            filterGlEffect?.let { compositeEffectsBuilder.add(it) }
        }

        val activeEffects = effectsModel.effects.value
        // Group effects by shader
        val groupedEffects = activeEffects.groupBy { it.config.value.fragmentShader ?: "" }

        groupedEffects.forEach { (shader, effects) ->
            if (shader.isNotEmpty()) {
                val configFlows = effects.map { it.config }
                val effectsList = EffectPresets.uniformsByEffect
                val effect = if (configFlows.isNotEmpty()) {
                    ConfigFlowGlEffect(configFlows)
                } else {
                    null
                }
                effect?.let {
                    compositeEffectsBuilder.add(it)
                }

            }
        }

        val editedItems = mutableListOf<EditedMediaItem>()
        // Each entry pairs a transition with the sequence time, in microseconds, at which its clip
        // ends; that time later serves as the transition midpoint.
        val activeTransitions = mutableListOf<Pair<TransitionLayer, Long>>() // Transition + TimestampUs

        filteredMediaList.forEachIndexed { index, item ->
            val firstClip = item.firstClip // کوئی throw نہیں
            val dur = item.duration
            val videoFile = firstClip?.file
            val cropData = item.firstClip?.zoomPan
            DebugLog.write("Composition_LOG", "MEDIA->$index ${cropData} ${item}")
            // Track transition
            if (item.transition != null) {
                // Recorded before this clip advances videoSeqDuration, so the timestamp is the
                // previous total plus this clip's scaled length; e.g. total 3_000_000, dur 2.0 and
                // scaleTime returning 2.0 give 5_000_000. A null duration counts as 1 second.
                val durationUs = (1_000_000 * (dur ?: 1.0))
                val scaledDurationUs = speedConfig.scaleTime(durationUs.toLong() / 1_000_000.0)
                activeTransitions.add(item.transition!! to (videoSeqDuration + (1_000_000 * scaledDurationUs).toLong()))
            }

            videoFile?.let { file ->
                val effectiveVolume = file.volume
                val audioPolicy = file.enableOriginalAudio

                // Template and Autocut always fill the canvas with an auto-zoom crop, ignoring
                // zoomPan; other template types crop only when zoomPan exists, and otherwise use
                // no crop effect.
                val cropEffect = when {
                    templateType == "Template" || templateType == "Autocut" -> {
                        // TEMPLATE PIPELINE:
                        // Fill and center the whole clip on the canvas.
                        val pipelineData = VideoCropper.buildAutoZoomCrop(
                            Size(file.videoWidth.toFloat(), file.videoHeight.toFloat()),
                            Size(canvasWidth.toFloat(), canvasHeight.toFloat())
                        )
                        listOf(pipelineData)
                    }
                    else -> {
                        // VIDEO/IMAGE PIPELINE:
                        // Apply zoom+pan crop effect only if transform exists
                        if (cropData != null) {
                            val pipelineData = VideoCropper.buildFinalCrop(
                                cropData.zoomScale,
                                cropData.offsetX,
                                cropData.offsetY,
                                cropData.scaledWidth,
                                cropData.scaledHeight,
                                Size(file.videoWidth.toFloat(), file.videoHeight.toFloat()),
                                Size(canvasWidth.toFloat(), canvasHeight.toFloat())
                            )
                            listOf(pipelineData)
                        } else {
                            emptyList()
                        }
                    }
                }

                val currentDuration = dur ?: 1.0
                val clippedDurationUs = (currentDuration * 1_000_000).toLong().let {
                    // The 0.1 s floor only feeds the image duration below; e.g. dur 0.05 gives
                    // 50_000, which is raised to 100_000.
                    if (it < 100_000) 100_000L else it // Min 0.1s
                }

                val actualFileDurationUs = (file.uriDuration * 1_000_000.0).toLong()
                // uriStartTime and uriDuration are treated as seconds here: one is converted to
                // milliseconds, the other to microseconds.
                val startTimeMs = (1000L * file.uriStartTime).toLong()

                // Logic to increment video sequence duration
                val durationUsForSeq = ((dur ?: 1.0) * 1_000_000).toLong()
                val scaledSeqDuration = speedConfig.scaleTime(durationUsForSeq / 1_000_000.0)
                val scaledClippedDuration = (scaledSeqDuration * 1_000_000).toLong()
                speedConfig.scaleTime(actualFileDurationUs / 1_000_000.0)
                // Image duration: the guarded clip duration scaled by the speed config
                val scaledImageDurationUs = (speedConfig.scaleTime(clippedDurationUs / 1_000_000.0) * 1_000_000).toLong()

                // The clip end is the start plus the unscaled clip length, capped at the file
                // length; e.g. start 2000 ms, dur 3 s and a 4 s file give 5000, capped to 4000.
                val endTimeMs = (durationUsForSeq / 1000 + startTimeMs).let { calculatedEnd ->
                    val originalDurationMs = actualFileDurationUs / 1000
                    if (calculatedEnd > originalDurationMs) originalDurationMs else calculatedEnd
                }
                // Prefer the local path, fall back to the uri
                val filePath = file.path.ifEmpty { null } ?: file.uriString
                val fileType = file.fileType
                val containsAudio = file.containsAudio
                DebugLog.write(
                    "Composition_LOG",
                    "Composition->${index}" +
                            " fileType:$fileType,cA=$containsAudio&&eOA=$audioPolicy" +
                            " originalDur:$actualFileDurationUs, startTime:$startTimeMs, clipDuration:$durationUsForSeq, endTime:$endTimeMs,\n" +
                            "important " +
                            "videoSeqDuration:${videoSeqDuration} "
                )

                // Only fileType "Video" receives clipping, audio handling and speed; every other
                // file type is built as a still image.
                val editedItem = if (file.fileType == "Video") {
                    // audioPolicy=true means "keep audio" → removeAudio=false
                    // audioPolicy=false means "remove audio" → removeAudio=true
                    val shouldRemoveAudio = if (file.containsAudio) {
                        if (audioPolicy) {
                            DebugLog.write("Composition_LOG", "allowing audios with loudness $effectiveVolume")
                            false  // keep audio
                        } else {
                            true   // remove audio
                        }
                    } else {
                        true // no audio track for this video
                    }
                    DebugLog.write("AUDIO_DEBUG", "clip ${index}: containsAudio=${file.containsAudio} enableOriginalAudio=${audioPolicy} isRemoveSound=$shouldRemoveAudio filePath=$filePath startTime=$startTimeMs endTime=$endTimeMs")
                    val volumeProcessors = mutableListOf<AudioProcessor>()
                    // Gain is added only when the audio is kept and the volume differs from 1, so
                    // muted clips get no processor.
                    if (!shouldRemoveAudio && effectiveVolume != 1.0f) {
                        volumeProcessors.add(GainAudioProcessor(effectiveVolume))
                    }
                    EditedMediaItem.Builder(
                        MediaItem.Builder()
                            .setUri(filePath)
                            .setClippingConfiguration(
                                MediaItem.ClippingConfiguration.Builder()
                                    .setStartPositionMs(startTimeMs)
                                    .setEndPositionMs(endTimeMs)
                                    .build()
                            )
                            .build()
                    ).apply {
                        setRemoveAudio(shouldRemoveAudio)
                        // Receives the whole file's length rather than the clipped length, and
                        // CurvedSpeedProvider below is built from the same value.
                        setDurationUs(actualFileDurationUs)
                        setFrameRate(30)
                        val speedMode = speedConfig.getMode()
                        val normalSpeed = speedConfig.normalSpeed
                        val speedCurve = speedConfig.curvedSpeed
                        DebugLog.write("SPEED_LOG", "Preview: mode=$speedMode, normalSpeed=$normalSpeed, curve=${speedCurve?.key}, durationUs=$actualFileDurationUs")
                        // Speed changes apply only in NORMAL mode with a speed other than 1, or in
                        // CURVE mode with a non-null curve; otherwise the item plays at its
                        // default speed. The timeline values above come from scaleTime, not from
                        // these providers.
                        if (speedConfig.getMode() == SpeedCurve.NORMAL && normalSpeed != 1f) {
                            DebugLog.write("SPEED_LOG", "Preview: applying constant speed $normalSpeed")
                            setSpeed(ConstantSpeedProvider(normalSpeed))
                        } else if (speedConfig.getMode() == SpeedCurve.CURVE && speedCurve != null) {
                            DebugLog.write("SPEED_LOG", "Preview: applying curve '${speedCurve.key}', beats=${speedCurve.beats.size}")
                            setSpeed(CurvedSpeedProvider(speedCurve, actualFileDurationUs))
                        }
                    setEffects(
                            Effects(volumeProcessors, cropEffect)
                        )
                    }.build()
                } else {
                    EditedMediaItem.Builder(
                        MediaItem.Builder()
                            .setUri(filePath)
                            .setImageDurationMs(scaledImageDurationUs / 1000)
                            .build()
                    ).apply {
                        setDurationUs(scaledImageDurationUs)
                        setFrameRate(30)
                        setEffects(
                            Effects(
                                emptyList(), cropEffect
                            )
                        )
                    }.build()
                }
                editedItems.add(editedItem)
                // Advances the running total by this clip's speed-scaled raw duration.
                videoSeqDuration += scaledClippedDuration
            }
        }


        // Transitions are applied as composition-level GL effects (TransitionGlEffect).
        if (activeTransitions.isNotEmpty()) {
            val transitionEffectGroups = activeTransitions.mapNotNull { (t: TransitionLayer, transEndUs: Long) ->
                val shaderName = t.name
                // Layers named "None" or with no name produce no transition.
                if (shaderName == "None" || shaderName == null) return@mapNotNull null

                val midUs = transEndUs
                val tLen = (t.time?.toFloat() ?: 0.5f)
                // tLen seconds times 500_000 gives half the transition length in microseconds,
                // centred on the clip end; e.g. time 0.8 around 5_000_000 spans 4_600_000 to
                // 5_400_000. The start is clamped at 0 and a null time counts as 0.5.
                val dur = (tLen * 500_000f).toLong()
                val startUs = if (midUs - dur < 0L) 0L else midUs - dur
                val endUs = midUs + dur

                // A name that TransitionShaders does not know drops the transition, even when the layer
                // carries its own shader.
                val shader = TransitionShaders.shaderFor(shaderName) ?: return@mapNotNull null

                // Pick the fallback shader if enabled, otherwise the regular one
                val effectiveShader = if (Remotes.useFallbackShaders) {
                    t.fragmentShaderFallback ?: shader
                } else {
                    t.fragmentShader ?: shader
                }

                val config = TransitionConfig(
                    name = shaderName,
                    fragmentShader = effectiveShader,
                    startTimeUs = startUs,
                    endTimeUs = endUs,
                    parameters = t.parameters ?: emptyMap(),
                    paramRanges = t.paramRanges
                )
                // Each config is wrapped in its own StateFlow because TransitionGlEffect is built
                // from a list of config flows.
                MutableStateFlow(config) as StateFlow<TransitionConfig>
            }
            val mergedTransitionGroups = if (transitionEffectGroups.isEmpty()) {
                emptyList<TransitionGlEffect>()
            } else {
                // Transitions whose fragment shader source is identical are merged into one
                // TransitionGlEffect.
                transitionEffectGroups
                    .groupBy { it.value.fragmentShader }
                    .map { (_, configs) -> TransitionGlEffect(configs) }
            }
            mergedTransitionGroups.forEach { compositeEffectsBuilder.add(it) }
        }

        var musicEditedSequence: EditedMediaItemSequence? = null
        if (musicLink?.isNotBlank() == true) {


            DebugLog.write("audioUri_LOG", "$musicLink duration $videoSeqDuration")

            // Library music is dropped here when not composing.
            if (!isHavingBreak && (musicLink.contains("/reels/audios/") || musicLink.contains("storage/collection/"))) {
                DebugLog.write("audioUri_LOG", "into null....")
                musicEditedSequence = null
            } else {
                // The music is clipped from 0 to the video sequence length, and its duration is
                // set to the same value; e.g. 12_500_000 µs gives an end of 12_500 ms.
                val musicEditedItem = EditedMediaItem.Builder(
                    MediaItem.Builder().setUri(musicLink)
                        .setClippingConfiguration(
                            MediaItem.ClippingConfiguration.Builder()
                                .setStartPositionMs(0L)
                                .setEndPositionMs(videoSeqDuration / 1000)
                                .build()
                        )
                        .build()
                ).apply {
                    setFrameRate(30)
                    setDurationUs(videoSeqDuration)
                    // Apply music volume + equalizer via audio processors on this music track.
                    val audioProcessors = mutableListOf<AudioProcessor>()
                    // Volume and equalizer are read from the currently selected music at build
                    // time, not derived from musicLink.
                    val musicVol = filesModel.selectedMusic.value?.volume ?: 1f
                    if (musicVol != 1f) {
                        audioProcessors.add(GainAudioProcessor(musicVol))
                    }
                    val equalizerMode = filesModel.selectedMusic.value?.musicEqualizer ?: "NORMAL"
                    if (equalizerMode != "NORMAL") {
                        try {
                            // An unknown mode name makes valueOf throw; the error is reported, no
                            // equalizer is added, and the music item is still built.
                            val mode = EqualizerMode.valueOf(equalizerMode)
                            audioProcessors.add(AudioEqualizerProcessor(mode))
                            DebugLog.write("EP_LOG","Equalizer:0:${equalizerMode}")
                        }catch (e:Exception){
                            AmplitudaErrorHandler.reportError("EqualizerEx:",e.message,"EP_LOG")
                        }
                    }else{
                        // The NORMAL mode also goes through the error handler, with no processor
                        // added.
                        AmplitudaErrorHandler.reportError("Equalizer:1:", filesModel.selectedMusic.value?.musicEqualizer,"EP_LOG")
                    }
                    if (audioProcessors.isNotEmpty()) {
                        setEffects(Effects(audioProcessors, emptyList()))
                    }
                }.build()
                // Looping keeps the music playing for the whole length of the video sequence.
                musicEditedSequence = EditedMediaItemSequence.Builder()
                    .addItem(musicEditedItem)
                    .setIsLooping(true)
                    .build()
            }
        }

        // Overlays are built only when thumbBitmaps is non-null, though the bitmaps themselves are
        // not read; they are appended after the transitions in the effect order.
        thumbBitmaps?.let {
            val rawExtensions = BitmapLoader.rawExtensions

            val overlayEffects = withContext(Dispatchers.Default) {
                cutoutsModel.createOverlaysEffects(mediaList,canvasWidth, canvasHeight,templateType)
            }
            if ( overlayEffects.isNotEmpty()) {
                compositeEffectsBuilder.addAll(overlayEffects)
            }
        }

        val sequences = mutableListOf<EditedMediaItemSequence>()

        val videoSequenceBuilder = EditedMediaItemSequence.Builder()
            .addItems(editedItems)
            .experimentalSetForceAudioTrack(true)  // ← force an audio track
        val videoSequence = videoSequenceBuilder.build()
        sequences.add(videoSequence)

        // The video sequence is always first; the music sequence, when built, is second.
        musicEditedSequence?.let {
            sequences.add(it)
        }

        // 2. APPLY EFFECTS TO COMPOSITION
        val item = compositeEffectsBuilder.build()

        try {
            // No composition-level audio processors; the video effects apply in the order they
            // were added to the builder.
            val finalEffects = Effects(emptyList(), item)
            val composition = Composition.Builder(sequences)
                .setEffects(finalEffects)
                .build()
            result.complete(composition)
        } catch (e: Exception) {
            DebugLog.write("Composition_LOG", "composition is null with ${e.message}")
            result.complete(null)
        }
    }
    return result.await()
}
