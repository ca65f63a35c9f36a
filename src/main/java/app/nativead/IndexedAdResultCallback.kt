package app.nativead

/** Hands the outcome of one page-slot ad load to the details pager, with the slot it was for. */
class IndexedAdResultCallback(private val onAdResult: (Int, Boolean) -> Unit, private val index: Int) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) = onAdResult(index, success)
}
