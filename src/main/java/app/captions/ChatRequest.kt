package app.captions

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

//  DTOs
// ─────────────────────────────────────────────────────────────────────────────

@Serializable
@SerialName("com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.ChatRequest")
data class ChatRequest(
    @Required
    val model: String = "llama-3.3-70b-versatile",
    val messages: List<ChatMessage>,
    val temperature: Double = 0.3,
    val response_format: ChatResponseFormat? = null
)
