package app.imageeditor

/** The manual mask tool: the brush removes what it paints from the picture, the eraser brings it back. */
enum class BrushTool { BRUSH, ERASER }
