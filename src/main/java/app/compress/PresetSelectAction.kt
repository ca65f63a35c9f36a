/*
 * Returns a settings copy whose quality is the QualityLevel entry at presetIndex; an index out of
 * range throws.
 */
package app.compress

class PresetSelectAction(private val presetIndex: Int) : Function1<CompressSettings, CompressSettings> {
    override fun invoke(settings: CompressSettings): CompressSettings =
        settings.copy(quality = QualityLevel.entries[presetIndex])
}
