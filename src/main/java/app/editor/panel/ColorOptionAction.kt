package app.editor.panel

import app.talnedor.ui2.BackgroundOption

/** Click action that selects a solid color background. */
class ColorOptionAction(val color: Int, val onSelect: (BackgroundOption) -> Unit) : () -> Unit {
    /**
     * Each click sends a new SolidColor option carrying the stored color.
     */
    override fun invoke() {
        onSelect(BackgroundOption.SolidColor(color))
    }
}
