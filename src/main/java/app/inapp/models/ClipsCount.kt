/*
 * Serializable option whose value holds comma-separated clip counts; isChecked is mutable
 * selection state.
 */
package app.inapp.models

import kotlinx.serialization.Serializable

@Serializable
data class ClipsCount(
    val name: String,
    val value: String,
    var isChecked: Boolean = false
)
