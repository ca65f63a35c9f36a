package app.captions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

//  DTOs
// ─────────────────────────────────────────────────────────────────────────────

@Serializable
@SerialName("com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.ChatMessage")
data class ChatMessage(val role: String, val content: String)
