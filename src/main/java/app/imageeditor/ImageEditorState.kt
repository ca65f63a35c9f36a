package app.imageeditor

import android.graphics.Bitmap
import android.graphics.Color

// ─── State ───────────────────────────────────────────────────────────────────

data class ImageEditorState(
    val processingState: EditorStatus = EditorStatus.IDLE,
    val processingProgress: Float = 0f,
    val processingMessage: String? = null,
    val exportProgress: Float = 0f,
    val originalBitmap: Bitmap? = null,
    val processedBitmap: Bitmap? = null,
    val compositedBitmap: Bitmap? = null,
    val originalMask: Bitmap? = null,
    val currentMask: Bitmap? = null,
    // Index of the selected image tab
    val selectedTab: Int = 0,
    val editMode: EditMode = EditMode.NONE,

    val isAutoEnabled: Boolean = false,

    // Compare with Original
    val showComparison: Boolean = false,

    // Brush Tool
    val selectedTool: BrushTool = BrushTool.BRUSH,
    val brushSize: Float = 40f,

    // Strokes
    val brushPaths: List<Stroke> = emptyList(),
    val erasePaths: List<Stroke> = emptyList(),
    // Undo/Redo
    val undoStack: List<List<Stroke>> = emptyList(),
    val redoStack: List<List<Stroke>> = emptyList(),

    val backgroundOption: BackgroundStyle = BackgroundStyle.None,

    // Stroke
    val strokeWidth: Float = 0f,
    val strokeColor: Int = Color.WHITE,
    val strokeDistance: Float = 0f,

    // Transform: foreground scale/offset
    val foregroundScale: Float = 1f, // Current transform scale
    val foregroundOffsetX: Float = 0f, // Current X offset
    val foregroundOffsetY: Float = 0f, // Current Y offset
    val savedForegroundScale: Float = 1f, // Saved scale
    val savedForegroundOffsetX: Float = 0f, // Saved X offset
    val savedForegroundOffsetY: Float = 0f, // Saved Y offset

    val error: String? = null,
)
