package app.imageeditor

/**
 * Exactly one background mode applies at a time; each variant carries only what it needs.
 */
sealed class BackgroundStyle {
    /** No background. */
    data object None : BackgroundStyle()
    /** Solid fill with the given color. */
    data class SolidColor(val color: Int) : BackgroundStyle()
    /** A preset image given by its drawable resource id. */
    data class PresetImage(val drawableResId: Int) : BackgroundStyle()
    /** Blurred background; the intensity defaults to 8. */
    data class Blur(val blurIntensity: Int = 8) : BackgroundStyle()
}
