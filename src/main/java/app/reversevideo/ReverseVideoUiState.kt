package app.reversevideo

import android.net.Uri

/** The reverse tool's screen state, held by ReverseVideoViewModel.uiState. */
data class ReverseVideoUiState(
    val videoUri: Uri? = null,
    val durationMs: Long = 0L,
    val isLoaded: Boolean = false,
    val isProcessing: Boolean = false,
    val progress: Float = 0f,
    val outputUri: Uri? = null,
    val outputPath: String? = null,
    val error: String? = null,
    val isCompleted: Boolean = false,
    val muteAudio: Boolean = false,
    val showReversed: Boolean = false,
    val isSaved: Boolean = false,
    val isSaving: Boolean = false,
    val savedUri: Uri? = null,
)
