/*
 * A serializable position and size, with mutable fields that default to null.
 */
package editor.models

import kotlinx.serialization.Serializable

@Serializable
data class Position(
    var height: Int? = null,
    var width: Int? = null,
    var x: Float? = null,
    var y: Float? = null
)
