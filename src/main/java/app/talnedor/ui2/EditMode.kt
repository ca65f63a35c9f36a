package app.talnedor.ui2

/** How the video background remover builds each frame's mask. */
enum class EditMode { NONE, AUTO, MANUAL, CHROMA_KEY, DRAW_MASK, AUTO_REMOVE, AI_EDIT }
