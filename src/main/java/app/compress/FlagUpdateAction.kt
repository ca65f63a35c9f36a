/*
 * Returns a copy of the settings with removeAudio set to the flag given at construction.
 */
package app.compress

class FlagUpdateAction(private val enabled: Boolean) : Function1<CompressSettings, CompressSettings> {
    override fun invoke(settings: CompressSettings): CompressSettings =
        settings.copy(removeAudio = enabled)
}
