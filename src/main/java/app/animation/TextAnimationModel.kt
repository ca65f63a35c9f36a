package app.animation

/**
 * Simple text animation model with basic properties
 */
data class TextAnimationModel(
    val name: String,
    val category: AnimationCategory,
    val defaultDuration: Long = 2000L,
    val loop: Boolean = false
)
