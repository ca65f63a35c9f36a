/*
 * Serializable model of a chat reply that holds its choices under a fixed serial name.
 */
package app.captions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.ChatResponse")
data class ChatResponse(val choices: List<ChatChoice>)
