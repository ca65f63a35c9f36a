/*
 * Function that returns a copy of CompressSettings with its resolution replaced by items[index].
 */
package app.compress

class IndexedItemUpdater(val items: ArrayList<Resolution>, val index: Int) : Function1<CompressSettings, CompressSettings> {
    override fun invoke(settings: CompressSettings): CompressSettings {
        return settings.copy(resolution = items[index])
    }
}
