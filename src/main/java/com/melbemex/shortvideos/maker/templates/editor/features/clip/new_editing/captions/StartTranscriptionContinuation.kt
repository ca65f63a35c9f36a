/*
 * Runs one transcription pass for a media item and turns the result into the original caption
 * track. It creates a captions client, mirrors that client's progress into the view model, and
 * runs transcription on the IO dispatcher. On a non-empty result it builds the ORIGINAL track,
 * records the detected language and caches the tracks under stableId; otherwise it sets a failure
 * status. Afterwards it clears the busy flag, starts any translation queued in transcriptKey, and
 * reloads the downloaded languages. Errors other than cancellation become a status message instead
 * of propagating.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.captions.CaptionFormat
import app.captions.CaptionLanguage
import app.captions.CaptionSegment
import app.captions.CaptionTrack
import app.captions.GroqCaptionsClient
import app.captions.TrackType
import app.captions.TranscriptionResult
import app.captions.stripPunctuation
import app.captions.loadDownloadedLanguages
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.DebugLog
import app.dispatch.AmplitudaErrorHandler

// Body of the transcription coroutine started by `startTranscription(...)`; [scope] is that coroutine's scope.
internal suspend fun CaptionsViewModel.startTranscription(
    scope: CoroutineScope,
    stableId: String,
    context: Context,
    audioUri: Uri,
    durationMs: Long
) {
    var result: TranscriptionResult? = null
    try {
        DebugLog.write(
            "CAPTIONS_VM_LOG",
            "Starting OpenAI Whisper transcription (stableId=$stableId)..."
        )
        
        // Initialize Groq Client
        translator = GroqCaptionsClient(context)
        
        // Observe progress
        scope.launch {
            // This collector runs in the caller's scope alongside the transcription, copying each
            // progress value into the view model's progress state.
            translator?.progressFlow?.collect { progress ->
                this@startTranscription.progress.value = progress
            }
        }

        // Run the transcription on the IO dispatcher
        val client = translator
        result = if (client != null) {
            val languageCode = selectedLanguage.value.code
            // Suspends until transcribe returns, so result is set before the checks below run.
            withContext(Dispatchers.IO) {
                client.transcribe(
                    stableId,
                    audioUri,
                    languageCode
                )
            }
        } else {
            null
        }

        if (result != null) {
            DebugLog.write(
                "CAPTIONS_VM_LOG",
                "OpenAI succeeded: ${result.segments.size} segments"
            )
        } else {
            DebugLog.write(
                "CAPTIONS_VM_LOG",
                "OpenAI returned null."
            )
        }

    } catch (e: CancellationException) {
        // Rethrown so that cancelling the coroutine is not swallowed by the generic catch and
        // reported as an error; the cleanup below is then skipped.
        throw e
    } catch (e: Exception) {
        AmplitudaErrorHandler.reportError("OpenAI error: ", e.message, "CAPTIONS_VM_LOG")
        // This message is kept by the fallback at the failure branch, which only writes when no
        // message exists yet.
        statusMessage.value = e.message ?: "Unknown error"
    }

    val transcriptionResult = result
    val finalResult = transcriptionResult
    if (finalResult != null && finalResult.segments.isNotEmpty()) {
        val segments = finalResult.segments
        // Strip punctuation unless it is enabled
        val filteredSegments = if (!isReady) {
            // When isReady is false, punctuation is removed from the segment text, its words,
            // originalText and originalWords, and the track records isPunctuation as false.
            segments.map { seg ->
                seg.copy(
                    text = seg.text.stripPunctuation(),
                    words = seg.words.map { w -> w.copy(word = w.word.stripPunctuation()) },
                    originalText = seg.originalText.stripPunctuation(),
                    originalWords = seg.originalWords.map { w ->
                        w.copy(word = w.word.stripPunctuation())
                    }
                )
            }
        } else {
            segments
        }

        tracks[TrackType.ORIGINAL] = CaptionTrack(
            type = TrackType.ORIGINAL,
            languageCode = selectedLanguage.value.code,
            segments = SnapshotStateList<CaptionSegment>().also { it.addAll(filteredSegments) },
            style = captionStyle ?: CaptionStyle.HIGHLIGHT,
            format = CaptionFormat.ORIGINAL,
            positionY = when (TrackType.ORIGINAL) {
                TrackType.ORIGINAL -> 0.85f
                TrackType.FORMATTED -> 0.15f
                TrackType.TRANSLATED -> 0.5f
                TrackType.TRANSLITERATED -> 0.5f
            },
            isPunctuation = isReady
        )
        // The chosen style is used once; the next track falls back to HIGHLIGHT unless a style is
        // set again.
        captionStyle = null
        selectedTrackType.value = TrackType.ORIGINAL
        // Defaults to "en" when no language is detected; a code missing from CaptionLanguage.ALL
        // maps to the first entry of that list.
        detectedLanguageCode = finalResult.detectedLanguageCode ?: "en"
        originalLanguage.value = CaptionLanguage.ALL.find { it.code == detectedLanguageCode }
            ?: CaptionLanguage.ALL.first()

        // Update cache with transcription (only if not transliterating)
        if (!isTransliterating.value) {
            // The cache stores a new map built from the current tracks, keyed by stableId, so
            // later entries added to tracks do not appear in it.
            CaptionsViewModel.cachedCaptions[stableId] = CaptionsViewModel.CachedCaptionData(
                tracks.toMap(),
                detectedLanguageCode
            )
        }

        DebugLog.write(
            "CAPTIONS_VM_LOG",
            "Transcription complete: ${segments.size} segments, lang=Detected"
        )
    } else {
        DebugLog.write("CAPTIONS_VM_LOG", "All transcription strategies failed.")
        if (statusMessage.value == null) {
            statusMessage.value = "Our servers are not available. Please try again later."
        }
    }

    // Both the success and failure paths reach this line, so the busy flag clears and progress
    // ends at 1 either way.
    isBusy.value = false
    progress.value = 1f

    // If a different language was selected while transcription was running,
    // use the transcription result as the base for that translation.
    val key = transcriptKey
    val finalTranscription = transcriptionResult
    // A queued language is only translated when a non-empty transcript exists; otherwise
    // transcriptKey stays set.
    if (key != null && finalTranscription != null && finalTranscription.segments.isNotEmpty()) {
        transcriptKey = null // Clear before translating
        translateSegments(context, key)
    }

    // Load available downloaded languages (after tracks are populated)
    loadDownloadedLanguages(context, this)

}
