/*
 * Returns a settings copy whose codec is the VideoCodec entry at formatIndex; an index out of
 * range throws.
 */
package app.compress

class FormatSelectAction(private val formatIndex: Int) : Function1<CompressSettings, CompressSettings> {
    override fun invoke(settings: CompressSettings): CompressSettings =
        settings.copy(codec = VideoCodec.entries[formatIndex])
}
