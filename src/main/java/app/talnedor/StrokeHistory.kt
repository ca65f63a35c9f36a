package app.talnedor

import app.talnedor.ui2.Stroke

/** The manual strokes drawn on one frame, keyed in VideoEditorUiState by the frame's timestamp. */
data class StrokeHistory(
    val strokes: List<Stroke> = emptyList(),
)
