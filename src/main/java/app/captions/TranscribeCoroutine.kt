/*
 * Turns a video into a TranscriptionResult by extracting its audio and sending it to
 * client.transcribeAudio. It returns null when no audio file can be produced. An m4a copy is
 * cached per stableId under the app's files directory and reused while it is non-empty, and every
 * extraction runs on the IO dispatcher. If m4a extraction yields no path, or transcribing the m4a
 * returns null, a WAV is extracted instead and passed to a single further transcribeAudio call.
 */
package app.captions

import android.net.Uri
import app.util.DebugLog
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun transcribeCoroutine(
    stableId: String,
    client: GroqCaptionsClient,
    videoUri: Uri,
    languageCode: String
): TranscriptionResult? {
    DebugLog.write("OPENAI_SPEECH_LOG", "Starting OpenAI Whisper transcription (stableId=$stableId)...")
    val key = "YOUR_API_KEY"
    if (key.isBlank()) {
        DebugLog.write("OPENAI_SPEECH_LOG", "Error: KEY_OPEN_AI is missing from local.properties/BuildConfig")
        return null
    }
    val progressState = client.progress
    // Progress is 0.1 before extraction and 0.5 once m4a audio is ready. The WAV paths leave it
    // for the callback to update.
    progressState.value = 0.1f
    val context = client.context
    val cacheDir = context.filesDir
    val captionAudioDir = File(cacheDir, "captions-mp3")
    if (!captionAudioDir.exists()) {
        captionAudioDir.mkdirs()
    }
    val extractedFile = File(captionAudioDir, "caption_"+stableId+".m4a")
    var m4aPath: String? = null
    val cachedAudioFile: File = extractedFile
    // Reuse previously extracted audio when a non-empty file is already cached
    if (cachedAudioFile.exists() && cachedAudioFile.length() > 0) {
        val logMessage: String =
            "Reusing cached caption audio: " + extractedFile.absolutePath + " (" + extractedFile.length() + " bytes)"
        DebugLog.write("CAPTION_AUDIO_LOG", logMessage)
        m4aPath = extractedFile.absolutePath
    } else {
    DebugLog.write("CAPTION_AUDIO_LOG", "Extracting audio from video for captions (stableId="+stableId+")...")
    m4aPath = withContext(Dispatchers.IO) { extractAudioForCaptions(context, videoUri, extractedFile) }
    }
    if (m4aPath == null) {
        DebugLog.write("OPENAI_SPEECH_LOG", "Audio extraction failed, falling back to WAV extractor...")
        val wavPath = withContext(Dispatchers.IO) { AudioExtractJob(context, videoUri, ProgressCallback(client, 1)).run() }
        if (wavPath == null) return null
        return client.transcribeAudio(wavPath, "audio/wav", languageCode, key, 3)
    }

    progressState.value = 0.5f
    val targetMimeType = "audio/m4a"
    val attemptResult = client.transcribeAudio(m4aPath, targetMimeType, languageCode, key, 3)
    
    if (attemptResult != null) {
        return attemptResult
    }

    // FALLBACK: If AAC/MP4 fails, try standard WAV once as secondary backup
    DebugLog.write("OPENAI_SPEECH_LOG", "AAC transcription failed, trying WAV fallback...")
    // Deleting the cached m4a makes a later call with the same stableId extract it again rather
    // than reuse audio whose transcription returned null.
    if (extractedFile.exists()) {
        extractedFile.delete()
        DebugLog.write("CAPTION_AUDIO_LOG", "Cleaned up caption audio for stableId=" + stableId)
    }
    val wavPath = withContext(Dispatchers.IO) { AudioExtractJob(context, videoUri, ProgressCallback(client, 0)).run() }
    return if (wavPath != null) {
        client.transcribeAudio(wavPath, "audio/wav", languageCode, key, 3)
    } else {
        null
    }
}
