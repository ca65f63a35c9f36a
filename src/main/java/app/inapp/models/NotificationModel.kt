/*
 * Serializable notification data; a missing bigImageDrawable decodes as -1, a missing deeplinkId
 * as null.
 */
package app.inapp.models

import kotlinx.serialization.Serializable

@Serializable
data class NotificationModel(
    val title: String,
    val message: String,
    val bigImageDrawable: Int = -1,
    val deeplinkId: String? = null
)
