/*
 * Serializable response format that carries a type string; the no-argument constructor sets it to
 * json_object.
 */
package app.captions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.ChatResponseFormat")
data class ChatResponseFormat(val type: String) {
    constructor() : this("json_object")
}
