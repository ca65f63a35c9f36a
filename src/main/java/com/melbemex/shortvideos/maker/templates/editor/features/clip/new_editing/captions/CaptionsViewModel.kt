package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions

import android.content.Context
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.captions.CaptionLanguage
import app.captions.CaptionSegment
import app.captions.CaptionTrack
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

    val tracks = mutableStateMapOf<TrackType, CaptionTrack>()
    val selectedTrackType = mutableStateOf(TrackType.ORIGINAL)
    val selectedLanguage = mutableStateOf(CaptionLanguage.AUTO)
    val originalLanguage = mutableStateOf<CaptionLanguage?>(null)
    val isBusy = mutableStateOf(false)
    val progress = mutableStateOf(0f)
    val isTranslating = mutableStateOf(false)
    val statusMessage = mutableStateOf<String?>(null)
    val isTransliterating = mutableStateOf(false)
    val availableLanguages = mutableStateListOf<String>()
    var cacheKey: String? = null
    var transcriptKey: String? = null
    var cachedCaptionData: CachedCaptionData? = null
    var isReady: Boolean = false
    private var translator: GroqCaptionsClient? = null
    var detectedLanguageCode: String = "en"


    companion object {
        /**
         * Shared by every instance and kept for the life of the process, so cached tracks outlive
         * onCleared. Entries are keyed by cacheKey.
         */
        private val cachedCaptions = mutableMapOf<String, CachedCaptionData>()

    }

    data class CachedCaptionData(
        val tracks: Map<TrackType, CaptionTrack>,
        val detectedLanguageCode: String
    )

    override fun onCleared() {
        translator = null
    }

    /**
     * Replaces every caption layer for stableId in textLayers with layers rebuilt from all tracks.
     * Styling is read from savedTextLayers and matched by segment id, so unsaved edits in
     * textLayers are not carried over.
     */
    fun applyCaptionsToTextViewModel(textViewModel: TextViewModel, stableId: String) {
        val savedLayers = textViewModel.savedTextLayers
        val textLayers = textViewModel.textLayers
        // Caption layers already placed for this clip; their styling is carried over
        val existingCaptions = savedLayers.value.filter {
            it.isCaption == true && it.captionStableId == stableId
        }
        val captionLayers = tracks.values.flatMap { track ->
            track.segments.mapIndexed { _, segment ->
                val text = track.alignment.format(segment.text)
                val existing = existingCaptions.firstOrNull { it.id == segment.id }
                // A moved layer keeps its position unless the track's default position changed
                val positionY = existing
                    ?.takeIf { it.captionDetail?.positionY == track.positionY }
                    ?.positionY
                    ?: track.positionY
                // Times are converted from milliseconds to seconds, e.g. startMs 1500 gives
                // startTime 1.5f. A layer with no saved match is centred at positionX 0.5 with
                // scale 1. Animation is always cleared.
                TextLayer(
                    id = segment.id,
                    text = text,
                    startTime = segment.startMs / 1000f,
                    endTime = segment.endMs / 1000f,
                    fontFamily = existing?.fontFamily,
                    fontName = existing?.fontName,
                    fontWeight = existing?.fontWeight,
                    textAlignment = existing?.textAlignment,
                    fontSize = existing?.fontSize,
                    textStyle = existing?.textStyle,
                    textColor = existing?.textColor,
                    positionX = existing?.positionX ?: 0.5f,
                    positionY = positionY,
                    rotation = existing?.rotation,
                    letterSpacing = existing?.letterSpacing,
                    lineHeight = existing?.lineHeight,
                    strokeWidth = existing?.strokeWidth,
                    effectName = existing?.effectName,
                    backgroundColor = existing?.backgroundColor,
                    shadow = existing?.shadow,
                    outline = existing?.outline,
                    background = existing?.background,
                    width = existing?.width,
                    height = existing?.height,
                    scale = existing?.scale ?: 1f,
                    animation = null,
                    opacity = existing?.opacity,
                    presetId = existing?.presetId,
                    captionStableId = stableId,
                    captionDetail = CaptionDetail(
                        track.baseStyle.name,
                        if (track.type == TrackType.ORIGINAL) originalLanguage.value?.code else track.languageCode,
                        if (track.type == TrackType.TRANSLATED) track.languageCode else null,
                        track.alignment.name,
                        track.type == selectedTrackType.value,
                        track.positionY,
                        track.type.name,
                        segment.words.map { WordSegment(track.alignment.format(it.word), it.start, it.end) }
                    )
                )
            }
        }

        val sizeBefore = textLayers.value.size
        // Old caption layers are dropped before the rebuilt ones are appended, so this clip never
        // holds duplicates. Captions end up after all other layers.
        textLayers.value = textLayers.value.filterNot {
            it.isCaption == true && it.captionStableId == stableId
        }
        DebugLog.write(
            "TEXT_VM_LOG",
            "Deleted captions for stableId=$stableId, removed ${sizeBefore - textLayers.value.size}"
        )

        val layersWithIds = captionLayers.map { layer ->
            if (layer.id.isNullOrEmpty()) {
                layer.copy(id = "caption_layer_${UUID.randomUUID()}")
            } else {
                layer
            }
        }
        textLayers.value = textLayers.value + layersWithIds
        DebugLog.write("TEXT_VM_LOG", "Added ${layersWithIds.size} caption layers, total: ${textLayers.value.size}")
        layersWithIds.forEach { DebugLog.write("TEXT_VM_LOG", it.text.toString()) }
        DebugLog.write(
            "CAPTIONS_VM_LOG",
            "Applied ${captionLayers.size} caption layers to TextViewModel (stableId=$stableId)"
        )
    }

    fun removeTrack(trackType: TrackType) {
        tracks.remove(trackType)
        if (selectedTrackType.value == trackType) {
            // With no tracks left, the selection still falls back to ORIGINAL.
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
    fun getCurrentSegments(): SnapshotStateList<CaptionSegment> {
        // With no track for the selection, this returns a new detached list, and items added to it
        // are not kept.
        return tracks[selectedTrackType.value]?.segments ?: mutableStateListOf()
    }


    fun translateSegments(context: Context, targetLanguageCode: String) {
        // A second request while one is running is ignored rather than queued.
        if (isTranslating.value) return
        // The client is created once and reused until onCleared.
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
        // Only one TRANSLATED track exists at a time. The same target reuses it, and any other
        // target replaces it once the request succeeds.
        if (existing != null && existing.languageCode == targetLanguageCode) {
            DebugLog.write("CAPTIONS_VM_LOG", "Using cached translation for $targetLanguageCode")
            // A code missing from CaptionLanguage.ALL gets an ad hoc language that uses the code
            // for all three fields.
            selectedLanguage.value = CaptionLanguage.ALL.find { it.code == targetLanguageCode } ?: CaptionLanguage(targetLanguageCode, targetLanguageCode, targetLanguageCode)
            selectedTrackType.value = TrackType.TRANSLATED
            return
        }

        isTranslating.value = true
        
        viewModelScope.launch {
            try {
                // toList() copies the segments so edits made while the request runs do not change
                // its input.
                val translatedSegments = trans.translateLyrics(
                    originalTrack.segments.toList(),
                    targetLanguageCode,
                    originalTrack.isPunctuation
                )
                
                // A null or empty result leaves existing tracks and the selection unchanged. The
                // finally block still clears isTranslating.
                if (translatedSegments.isNullOrEmpty()) {
                    DebugLog.write("CAPTIONS_VM_LOG", "Chat translation returned null or empty")
                    return@launch
                }
                
                val newSegments = mutableStateListOf<CaptionSegment>()
                newSegments.addAll(translatedSegments)
                
                tracks[TrackType.TRANSLATED] = CaptionTrack(
                    type = TrackType.TRANSLATED,
                    languageCode = targetLanguageCode,
                    segments = newSegments,
                    baseStyle = originalTrack.baseStyle,
                    alignment = originalTrack.alignment,
                    positionY = 0.15f,
                    isPunctuation = false
                )
                selectedLanguage.value = CaptionLanguage.ALL.find { it.code == targetLanguageCode } ?: CaptionLanguage(targetLanguageCode, targetLanguageCode, targetLanguageCode)
                selectedTrackType.value = TrackType.TRANSLATED
                // Nothing is cached until cacheKey is set.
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

    fun transliterateSegments(context: Context, sourceTrackLanguageCode: String) {
        val trans = translator ?: GroqCaptionsClient(context).also { translator = it }
        val originalTrack = tracks[TrackType.ORIGINAL]

        if (originalTrack == null || originalTrack.segments.isEmpty()) return

        // Check if already transliterated from this language
        val existing = tracks[TrackType.TRANSLITERATED]
        // The language code is prefixed, e.g. "hi" becomes "transliterate-hi". That keeps it apart
        // from real language codes and doubles as the cache check and the selected language code.
        val transKey = "transliterate-${sourceTrackLanguageCode}"
        if (existing != null && existing.languageCode == transKey) {
            DebugLog.write("CAPTIONS_VM_LOG", "Using cached transliteration for $sourceTrackLanguageCode")
            selectedLanguage.value = CaptionLanguage(transKey, "Transliteration", "Transliteration")
            selectedTrackType.value = TrackType.TRANSLITERATED
            return
        }

        // This sets the same isTranslating flag as translation, not isTransliterating.
        isTranslating.value = true
        val langCode = sourceTrackLanguageCode
        
        viewModelScope.launch {
            try {
                val romanizedSegments = trans.romanizeLyrics(originalTrack.segments.toList(), langCode)
                
                // An empty or null result is dropped without a log entry, keeping the previous
                // state.
                if (!romanizedSegments.isNullOrEmpty()) {
                    val newSegments = mutableStateListOf<CaptionSegment>()
                    newSegments.addAll(romanizedSegments)
                    tracks[TrackType.TRANSLITERATED] = CaptionTrack(
                        type = TrackType.TRANSLITERATED,
                        languageCode = transKey,
                        segments = newSegments,
                        baseStyle = originalTrack.baseStyle,
                        alignment = originalTrack.alignment,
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
