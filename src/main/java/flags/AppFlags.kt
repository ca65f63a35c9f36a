package flags

/** Switches of the editor screens. */
object AppFlags {
    /** When set, the export card shows no progress footer under its preview. */
    @JvmField
    var isFooterHidden: Boolean = false
}
