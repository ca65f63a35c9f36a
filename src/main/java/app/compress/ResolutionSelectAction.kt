/*
 * Returns a settings copy whose method is the CompressMethod entry at resolutionIndex; an index
 * out of range throws.
 */
package app.compress

class ResolutionSelectAction(private val resolutionIndex: Int) : Function1<CompressSettings, CompressSettings> {
    override fun invoke(settings: CompressSettings): CompressSettings =
        settings.copy(method = CompressMethod.entries[resolutionIndex])
}
