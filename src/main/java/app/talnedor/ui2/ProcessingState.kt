package app.talnedor.ui2

/** Where the video background remover stands: loading, processing frames, exporting. */
enum class ProcessingState { IDLE, LOADING, PROCESSING, COMPLETED, EXPORTING, EXPORTED, ERROR }
