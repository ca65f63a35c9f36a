package app.imageeditor

/** Where the photo background remover stands: loading, removing the background, exporting. */
enum class EditorStatus { IDLE, LOADING, PROCESSING, COMPLETED, EXPORTING, EXPORTED, ERROR }
