/*
 * Sets maxBitrateKbps to the nearest multiple of 50: 1234.0 / 50 = 24.68 rounds to 25, which gives
 * 1250.
 */
package app.compress

import kotlin.math.roundToInt

class RoundedSizeAction(private val sizeValue: Float) : Function1<CompressSettings, CompressSettings> {
    override fun invoke(settings: CompressSettings): CompressSettings =
        settings.copy(maxBitrateKbps = ((sizeValue / 50).roundToInt() * 50))
}
