/*
 * Sets targetSizeMb rounded to one decimal: 12.34 * 10 = 123.4 rounds to 123, and dividing by 10
 * gives 12.3.
 */
package app.compress

import kotlin.math.roundToInt

class RoundedTenthsAction(private val value: Float) : Function1<CompressSettings, CompressSettings> {
    override fun invoke(settings: CompressSettings): CompressSettings =
        settings.copy(targetSizeMb = ((value * 10).roundToInt() / 10.0f))
}
