/*
 * Click handler that sends onSelect a SolidColor style built from the stored optionId.
 */
package app.talnedor.ui

import app.imageeditor.BackgroundStyle
import kotlin.jvm.functions.Function0

class OptionClickAction(
    private val optionId: Int,
    private val onSelect: (BackgroundStyle) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onSelect(BackgroundStyle.SolidColor(optionId))
    }
}
