package app.compress

/** The remove-audio switch's change: the settings with the sound dropped or kept as it was set. */
class ExportCallback(private val checked: Boolean) : (CompressSettings) -> CompressSettings {
    override fun invoke(settings: CompressSettings) = settings.copy(removeAudio = checked)
}
