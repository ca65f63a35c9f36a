/*
 * Holds a drawable resource id, a display title and a string key.
 */
package app.inapp.models

data class EditingModel(
    val drawableId: Int,
    val title: String,
    val key: String
)
