/*
 * Sets targetPercent to value rounded to the nearest Int, so 49.6 becomes 50 and 49.4 becomes 49.
 */
package app.compress

import kotlin.math.roundToInt

class RoundedValueAction(private val value: Float) : Function1<CompressSettings, CompressSettings> {
    override fun invoke(settings: CompressSettings): CompressSettings =
        settings.copy(targetPercent = value.roundToInt())
}
