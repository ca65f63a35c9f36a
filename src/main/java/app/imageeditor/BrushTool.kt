package app.imageeditor

/** The manual mask tool: the brush keeps what it paints, the eraser removes it. */
enum class BrushTool { BRUSH, ERASER }
