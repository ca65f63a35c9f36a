/*
 * Holds an animation's name and its progress value.
 */
package app.animation

data class ActiveTextAnimation(
    val name: String,
    val progress: Float
)
