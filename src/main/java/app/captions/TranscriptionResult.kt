package app.captions

import java.util.ArrayList

/**
 * Top-level transcription result carrying segments + language metadata.
 */
data class
/**
 * The name falls back to "Detected" when not passed, even if a code is given.
 */
TranscriptionResult(
    val segments: ArrayList<CaptionSegment>,
    val detectedLanguageCode: String?,
    val detectedLanguageName: String = "Detected"
)
