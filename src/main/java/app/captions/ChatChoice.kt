/*
 * Serializable data class wrapping a single ChatMessage for kotlinx.serialization.
 */
package app.captions

import kotlinx.serialization.Serializable

@Serializable
data class ChatChoice(val message: ChatMessage)
