/*
 * Keeps a clip's caption tracks, one per track type, in Compose state, and turns them into caption
 * text layers on a TextViewModel. Transcription fills the ORIGINAL track; translation and
 * transliteration read that track's segments, send a copy to a lazily created GroqCaptionsClient,
 * and store the results as TRANSLATED and TRANSLITERATED tracks. Most track changes also write a
 * snapshot into a process-wide map under cacheKey. Edits go to whichever track selectedTrackType
 * names, so a track must be selected before it can be changed. Running
 * applyCaptionsToTextViewModel after changes is what puts them on screen as layers.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.captions.ApplyTextFormatAction
import app.captions.CaptionFormat
import app.captions.CaptionLanguage
import app.captions.CaptionSegment
import app.captions.CaptionTrack
import app.captions.CaptionWordTiming
import app.captions.GroqCaptionsClient
import app.captions.TrackType
import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel
import editor.models.CaptionDetail
import editor.models.TextLayer
import editor.models.WordSegment
import kotlinx.coroutines.launch
import java.util.UUID

class CaptionsViewModel : ViewModel() {

    /**
     * Keyed by type, so there is at most one track of each kind; a new translation replaces the
     * previous one whatever its language.
     */
    val tracks = mutableStateMapOf<TrackType, CaptionTrack>()
    /**
     * Picks the track that position, style, segment edits and getCurrentSegments act on, and the
     * one whose layers are flagged as selected in their CaptionDetail.
     */
    val selectedTrackType = mutableStateOf(TrackType.ORIGINAL)
    val selectedLanguage = mutableStateOf(CaptionLanguage.AUTO)
    val originalLanguage = mutableStateOf<CaptionLanguage?>(null)
    val isBusy = mutableStateOf(false)
    val progress = mutableStateOf(0f)
    /**
     * Set by both translation and transliteration, so translateSegments returns early while either
     * request is running.
     */
    val isTranslating = mutableStateOf(false)
    val statusMessage = mutableStateOf<String?>(null)
    val isTransliterating = mutableStateOf(false)
    val availableLanguages = mutableStateListOf<String>()
    /**
     * While null, no cache entry is written or removed.
     */
    var cacheKey: String? = null
    var transcriptKey: String? = null
    var cachedCaptionData: CachedCaptionData? = null
    var isReady: Boolean = false
    /** The style the next transcription's track takes; HIGHLIGHT when none is set. */
    var captionStyle: CaptionStyle? = null
    /**
     * Created on the first translate or transliterate call and reused after that.
     */
    var translator: GroqCaptionsClient? = null
    var detectedLanguageCode: String = "en"


    companion object {
        /**
         * Lives in the companion object, so entries outlive any single ViewModel; it is a plain
         * map, not snapshot state.
         */
        val cachedCaptions = mutableMapOf<String, CachedCaptionData>()

    }

    /**
     * tracks.toMap() copies only the map, so a cached entry holds the same track objects and
     * segment lists as the live model.
     */
    data class CachedCaptionData(
        val tracks: Map<TrackType, CaptionTrack>,
        val detectedLanguageCode: String
    )

    /** Transcribes the clip's sound into the ORIGINAL track; progress and the result land in this model's state. */
    suspend fun transcribe(stableId: String, context: Context, audioUri: Uri, durationMs: Long) =
        startTranscription(viewModelScope, stableId, context, audioUri, durationMs)

    override fun onCleared() {
        translator = null
    }

    /**
     * Every track's layers are rebuilt, not just the selected track's. Both locals point to the
     * same state, so existingCaptions must be read before the removal below overwrites that state,
     * or the styling would be lost.
     */
    fun applyCaptionsToTextViewModel(textViewModel: TextViewModel, stableId: String) {
        val savedLayers = textViewModel.textLayers
        val textLayers = textViewModel.textLayers
        // Caption layers already placed for this clip; their styling is carried over
        val existingCaptions = savedLayers.value.filter {
            it.isCaption == true && it.fileIndex == stableId
        }
        val captionLayers = tracks.values.flatMap { track ->
            track.segments.mapIndexed { _, segment ->
                val text = track.format.convert(segment.text)
                // A layer is matched to a segment by id, so a segment only keeps the styling of
                // the layer that was built from it.
                val existing = existingCaptions.firstOrNull { it.layerId == segment.id }
                // A moved layer keeps its position unless the track's default position changed
                val positionY = existing
                    ?.takeIf { it.captionDetail?.trackPositionY == track.positionY }
                    ?.positionY
                    ?: track.positionY
                // Times go from milliseconds to seconds, e.g. 1500 ms becomes 1.5f. Without an
                // earlier layer, X is 0.5 and scale is 1, and the animation is always cleared.
                TextLayer(
                    layerId = segment.id,
                    content = text,
                    startTime = segment.startTimeMs / 1000f,
                    endTime = segment.endTimeMs / 1000f,
                    fonts = existing?.fonts,
                    name = existing?.name,
                    fontWeight = existing?.fontWeight,
                    boxAlignment = existing?.boxAlignment,
                    fontSize = existing?.fontSize,
                    fontStyle = existing?.fontStyle,
                    fontColor = existing?.fontColor,
                    positionX = existing?.positionX ?: 0.5f,
                    positionY = positionY,
                    rotation = existing?.rotation,
                    spacing = existing?.spacing,
                    lineSpacing = existing?.lineSpacing,
                    strokeWidth = existing?.strokeWidth,
                    backgroundColor = existing?.backgroundColor,
                    shadowColor = existing?.shadowColor,
                    strokeColor = existing?.strokeColor,
                    width = existing?.width,
                    height = existing?.height,
                    scale = existing?.scale ?: 1f,
                    animationName = null,
                    opacity = existing?.opacity,
                    isCaption = true,
                    fileIndex = stableId,
                    captionDetail = CaptionDetail(
                        track.style.name,
                        if (track.type == TrackType.ORIGINAL) originalLanguage.value?.code else track.languageCode,
                        if (track.type == TrackType.TRANSLATED) track.languageCode else null,
                        track.format.name,
                        track.type == selectedTrackType.value,
                        track.positionY,
                        track.type.name,
                        segment.words.map { WordSegment(track.format.convert(it.word), it.startMs, it.endMs) }
                    )
                )
            }
        }

        // Every earlier caption layer for this clip is dropped, including those of tracks removed
        // since the last apply.
        val sizeBefore = textLayers.value.size
        textLayers.value = textLayers.value.filterNot {
            it.isCaption == true && it.fileIndex == stableId
        }
        DebugLog.write(
            "TEXT_VM_LOG",
            "Deleted captions for stableId=$stableId, removed ${sizeBefore - textLayers.value.size}"
        )

        val layersWithIds = captionLayers.map { layer ->
            if (layer.layerId.isNullOrEmpty()) {
                // Gives a random id only to segments without one, so each added layer has an id.
                layer.copy(layerId = "caption_layer_${UUID.randomUUID()}")
            } else {
                layer
            }
        }
        // Caption layers are appended after all other layers in a single assignment.
        textLayers.value = textLayers.value + layersWithIds
        DebugLog.write("TEXT_VM_LOG", "Added ${layersWithIds.size} caption layers, total: ${textLayers.value.size}")
        layersWithIds.forEach { DebugLog.write("TEXT_VM_LOG", it.content.toString()) }
        DebugLog.write(
            "CAPTIONS_VM_LOG",
            "Applied ${captionLayers.size} caption layers to TextViewModel (stableId=$stableId)"
        )
    }

    /**
     * Example: removing the selected TRANSLATED track with ORIGINAL still present selects
     * whichever key the map yields first. With no tracks left, ORIGINAL is selected anyway, and
     * edits then do nothing until a track exists.
     */
    fun removeTrack(trackType: TrackType) {
        tracks.remove(trackType)
        if (selectedTrackType.value == trackType) {
            selectedTrackType.value = tracks.keys.firstOrNull() ?: TrackType.ORIGINAL
        }
        // Update cache
        cacheKey?.let { key ->
            if (tracks.isNotEmpty()) {
                cachedCaptions[key] = CachedCaptionData(tracks.toMap(), detectedLanguageCode)
            } else {
                cachedCaptions.remove(key)
            }
        }
    }
    fun setCaptionFormat(format: CaptionFormat) = ApplyTextFormatAction(this, format).invoke()

    fun setCaptionPosition(positionY: Float) = updateSelectedTrack { it.copy(positionY = positionY) }

    fun selectStyle(style: CaptionStyle) = updateSelectedTrack { it.copy(style = style) }

    /**
     * Does nothing when the selected type has no track. It stores a new track object rather than
     * changing the old one, so readers of the state map see the change.
     */
    private fun updateSelectedTrack(change: (CaptionTrack) -> CaptionTrack) {
        val track = tracks[selectedTrackType.value] ?: return
        tracks[selectedTrackType.value] = change(track)
        cacheKey?.let { key -> cachedCaptions[key] = CachedCaptionData(tracks.toMap(), detectedLanguageCode) }
    }

    /**
     * Does not check that the track exists.
     */
    fun selectTrack(trackType: TrackType) {
        selectedTrackType.value = trackType
    }

    /** Puts a caption typed into an empty stretch of the timeline among the selected track's segments, in time order. */
    fun addSegment(startMs: Long, endMs: Long, text: String) {
        // Changes the list in place and writes no cache snapshot, though the cached entry shares
        // this list.
        val segments = tracks[selectedTrackType.value]?.segments ?: return
        val segment = CaptionSegment(UUID.randomUUID().toString(), text, startMs, endMs, emptyList(), text, emptyList())
        // Example: with segment starts 0, 2000 and 5000, a new segment starting at 3000 goes in at
        // index 2. A segment with the same start as an existing one goes after it, and one with no
        // later segment is appended.
        val at = segments.indexOfFirst { it.startTimeMs > startMs }
        if (at < 0) segments.add(segment) else segments.add(at, segment)
    }

    /** An edited caption keeps its times; its words are the typed ones, spread evenly over them. */
    fun updateSegmentText(segmentId: String, text: String) {
        val segments = tracks[selectedTrackType.value]?.segments ?: return
        val index = segments.indexOfFirst { it.id == segmentId }
        if (index < 0) return
        val segment = segments[index]
        // Splits on single spaces and drops blank pieces. Example: "hi  there" over 1000–2000 ms
        // gives hi at 1000–1500 and there at 1500–2000. Integer division can leave a gap at the
        // end: 1000 ms for three words is 333 each, so the last word ends at 1999.
        val parts = text.split(" ").filter { it.isNotBlank() }
        // With empty text, coerceAtLeast avoids dividing by zero and the word list is empty.
        val step = (segment.endTimeMs - segment.startTimeMs) / parts.size.coerceAtLeast(1)
        val words = parts.mapIndexed { i, w -> CaptionWordTiming(w, segment.startTimeMs + i * step, segment.startTimeMs + (i + 1) * step) }
        // The original text and words are overwritten as well, so the typed text is what
        // translation and transliteration later read.
        segments[index] = segment.copy(text = text, words = words, originalText = text, originalWords = words)
    }

    /**
     * When there is no selected track, a new empty list is returned, and anything added to it is
     * not kept.
     */
    fun getCurrentSegments(): SnapshotStateList<CaptionSegment> {
        return tracks[selectedTrackType.value]?.segments ?: mutableStateListOf()
    }


    fun translateSegments(context: Context, targetLanguageCode: String) {
        if (isTranslating.value) return
        val trans = translator ?: GroqCaptionsClient(context).also { translator = it }
        val originalTrack = tracks[TrackType.ORIGINAL]

        if (originalTrack == null || originalTrack.segments.isEmpty()) {
            DebugLog.write(
                "CAPTIONS_VM_LOG",
                "Cannot translate: ORIGINAL track is empty or missing."
            )
            return
        }

        // Check if already translated to this language
        val existing = tracks[TrackType.TRANSLATED]
        // A stored translation in the same language is simply selected again; the busy flag is
        // never raised on this path.
        if (existing != null && existing.languageCode == targetLanguageCode) {
            DebugLog.write("CAPTIONS_VM_LOG", "Using cached translation for $targetLanguageCode")
            // An unknown code gets a CaptionLanguage built from the code alone.
            selectedLanguage.value = CaptionLanguage.ALL.find { it.code == targetLanguageCode } ?: CaptionLanguage(targetLanguageCode, targetLanguageCode, targetLanguageCode)
            selectedTrackType.value = TrackType.TRANSLATED
            return
        }

        isTranslating.value = true
        
        viewModelScope.launch {
            try {
                // toList() hands the client a copy, so edits made while the request runs do not
                // change its input.
                val translatedSegments = trans.translateLyrics(
                    originalTrack.segments.toList(),
                    targetLanguageCode,
                    originalTrack.isPunctuation
                )
                
                // On an empty result the state is left as it was; finally still clears the busy
                // flag.
                if (translatedSegments.isNullOrEmpty()) {
                    DebugLog.write("CAPTIONS_VM_LOG", "Chat translation returned null or empty")
                    return@launch
                }
                
                val newSegments = mutableStateListOf<CaptionSegment>()
                newSegments.addAll(translatedSegments)
                
                // The new track takes the original's style and format, sits at 0.15, and has
                // punctuation turned off.
                tracks[TrackType.TRANSLATED] = CaptionTrack(
                    type = TrackType.TRANSLATED,
                    languageCode = targetLanguageCode,
                    segments = newSegments,
                    style = originalTrack.style,
                    format = originalTrack.format,
                    positionY = 0.15f,
                    isPunctuation = false
                )
                selectedLanguage.value = CaptionLanguage.ALL.find { it.code == targetLanguageCode } ?: CaptionLanguage(targetLanguageCode, targetLanguageCode, targetLanguageCode)
                selectedTrackType.value = TrackType.TRANSLATED
                cacheKey?.let { key ->
                    cachedCaptions[key] = CachedCaptionData(tracks.toMap(), detectedLanguageCode)
                }
                DebugLog.write("CAPTIONS_VM_LOG", "Chat translation complete to $targetLanguageCode")
                
            } catch (e: Exception) {
                DebugLog.write("CAPTIONS_VM_LOG", "Chat Translation error: ${e.message}")
            } finally {
                isTranslating.value = false
            }
        }
    }

    /**
     * Unlike translateSegments, this does not check the busy flag first.
     */
    fun transliterateSegments(context: Context, sourceTrackLanguageCode: String) {
        val trans = translator ?: GroqCaptionsClient(context).also { translator = it }
        val originalTrack = tracks[TrackType.ORIGINAL]

        if (originalTrack == null || originalTrack.segments.isEmpty()) return

        // Check if already transliterated from this language
        val existing = tracks[TrackType.TRANSLITERATED]
        // The source code is stored under a prefix, e.g. "hi" becomes "transliterate-hi", which
        // keeps this track's language apart from real language codes.
        val transKey = "transliterate-${sourceTrackLanguageCode}"
        if (existing != null && existing.languageCode == transKey) {
            DebugLog.write("CAPTIONS_VM_LOG", "Using cached transliteration for $sourceTrackLanguageCode")
            selectedLanguage.value = CaptionLanguage(transKey, "Transliteration", "Transliteration")
            selectedTrackType.value = TrackType.TRANSLITERATED
            return
        }

        isTranslating.value = true
        val langCode = sourceTrackLanguageCode
        
        viewModelScope.launch {
            try {
                val romanizedSegments = trans.romanizeLyrics(originalTrack.segments.toList(), langCode)
                
                // An empty or null result is dropped without a log line; only the busy flag is
                // reset.
                if (!romanizedSegments.isNullOrEmpty()) {
                    val newSegments = mutableStateListOf<CaptionSegment>()
                    newSegments.addAll(romanizedSegments)
                    tracks[TrackType.TRANSLITERATED] = CaptionTrack(
                        type = TrackType.TRANSLITERATED,
                        languageCode = transKey,
                        segments = newSegments,
                        style = originalTrack.style,
                        format = originalTrack.format,
                        positionY = 0.5f,
                        isPunctuation = false
                    )
                    selectedLanguage.value = CaptionLanguage(transKey, "Transliteration", "Transliteration")
                    selectedTrackType.value = TrackType.TRANSLITERATED
                    cacheKey?.let { key ->
                        cachedCaptions[key] = CachedCaptionData(tracks.toMap(), detectedLanguageCode)
                    }
                    DebugLog.write("CAPTIONS_VM_LOG", "Chat transliteration complete")
                }
                
            } catch (e: Exception) {
                DebugLog.write("CAPTIONS_VM_LOG", "Chat Transliteration error: ${e.message}")
            } finally {
                isTranslating.value = false
            }
        }
    }
}
