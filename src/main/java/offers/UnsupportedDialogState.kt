package offers

/** What the "unsupported file" dialog shows; PlayerGateUtils.showUnsupportedDialog fills it in. */
data class UnsupportedDialogState(
    val type: Int,
    val title: String,
    val nextText: String,
    val path: String?,
    val subTitle: String,
)
