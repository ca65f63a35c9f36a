package app.imageeditor

/** How the photo background remover builds the mask: not yet chosen, automatically, by hand. */
enum class EditMode { NONE, AUTO, MANUAL }
