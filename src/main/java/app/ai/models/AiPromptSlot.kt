package app.ai.models

import app.media.serial.FileSelectionModel
import app.models2.AiPrompt
import kotlinx.serialization.Serializable

/**
 * Binds one prompt, identified by its index, to the file selected for it.
 */
@Serializable
data class AiPromptSlot(
    val promptIndex: Int,
    val prompt: AiPrompt,
    val file: FileSelectionModel
) {
    /** The same slot with another file; a picked or generated file replaces the slot's own. */
    fun copyWithFile(file: FileSelectionModel) = copy(file = file)
}
