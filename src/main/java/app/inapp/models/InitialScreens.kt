/*
 * Serializable title and video URL pair, with a visited flag defaulting false.
 */
package app.inapp.models

import kotlinx.serialization.Serializable

@Serializable
data class InitialScreens(
    val title: String,
    val videoUrl: String,
    val isVisited: Boolean = false
)
