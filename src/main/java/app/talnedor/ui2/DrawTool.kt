package app.talnedor.ui2

/** The manual mask tool: the brush adds to the mask, the eraser takes away from it. */
enum class DrawTool { BRUSH, ERASER }
