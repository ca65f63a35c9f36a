package app.talnedor.ui2

/** A snapshot of the manual strokes, kept on the undo and redo stacks. */
data class PathState(
    val brushPaths: List<Stroke>,
    val erasePaths: List<Stroke>,
)
