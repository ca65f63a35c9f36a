/*
 * Background choices for the editor: none, a solid color, a preset drawable or a blur radius.
 */
package app.talnedor.ui2

sealed class BackgroundOption {
    data object None : BackgroundOption()
    data class SolidColor(val color: Int) : BackgroundOption()
    data class PresetImage(val drawableResId: Int) : BackgroundOption()
    data class Blur(val radius: Float) : BackgroundOption()
}
