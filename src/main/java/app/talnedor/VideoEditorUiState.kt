package app.talnedor

import android.graphics.Bitmap
import android.net.Uri
import app.talnedor.ui2.BackgroundOption
import app.talnedor.ui2.ChromaKeyConfig
import app.talnedor.ui2.DrawTool
import app.talnedor.ui2.EditMode
import app.talnedor.ui2.MaskLayer
import app.talnedor.ui2.PathState
import app.talnedor.ui2.ProcessingState
import app.talnedor.ui2.Stroke
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.screens.EditableVideo

/**
 * Consolidated UI state for VideoEditorViewModel.
 */
data class VideoEditorUiState(
    val video: EditableVideo? = null,
    val currentFrame: Bitmap? = null,
    val currentMask: MaskLayer = MaskLayer(),
    val processedFrame: Bitmap? = null,
    val currentPositionMs: Long = 0L,
    val backgroundOption: BackgroundOption = BackgroundOption.None,
    val processingState: ProcessingState = ProcessingState.IDLE,
    val processingProgress: Float = 0f,
    val exportProgress: Float = 0f,
    val exportedUri: Uri? = null,
    val isPlaying: Boolean = false,
    val isLoading: Boolean = false,
    val isProcessing: Boolean = false,
    val error: String? = null,
    val editMode: EditMode = EditMode.NONE,
    val selectedTool: DrawTool = DrawTool.BRUSH,
    val brushSize: Float = 20f,
    val currentStroke: Stroke? = null,
    val chromaConfig: ChromaKeyConfig = ChromaKeyConfig(),
    val strokeHistories: Map<Long, StrokeHistory> = emptyMap(),
    val selectedTab: Int = 0,
    val strokeWidth: Float = 0f,
    val strokeColor: Int = android.graphics.Color.BLACK,
    val isAutoEnabled: Boolean = false,
    val isManualEnabled: Boolean = false,
    val isChromaEnabled: Boolean = false,
    val showOriginalVideo: Boolean = true,
    val originalPlayerReady: Boolean = false,
    val brushPaths: List<Stroke> = emptyList(),
    val erasePaths: List<Stroke> = emptyList(),
    val undoStack: List<PathState> = emptyList(),
    val redoStack: List<PathState> = emptyList(),
    val autoProcessingTriggered: Boolean = false,
    val isAutoModeActive: Boolean = false,
    val pendingStrokes: List<Stroke> = emptyList(),
    val showApplyButton: Boolean = false,
    /** Message shown while processing. */
    val processingMessage: String? = null
)
