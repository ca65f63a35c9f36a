package models

/**
 * What the prompt dialog shows (UnsupportedModelContent): [title] above an optional image from
 * [imageUrl], and one pill button labelled [description] whose tap hands the description back to
 * the caller. The corner button shows only for a real [iconRes] (not -1). [textSize] and
 * [dismissLabel] are kept as the callers give them.
 */
data class UnsupportedModel(
    val iconRes: Int,
    val textSize: Int,
    val title: String,
    val description: String,
    val imageUrl: String?,
    val dismissLabel: String,
) {
    val showAction: Boolean get() = iconRes != -1
}
