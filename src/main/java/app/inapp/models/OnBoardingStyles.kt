/*
 * Fixed, ordered set of four style cards, each pairing a title string, a description string and a
 * drawable resource.
 */
package app.inapp.models

import app.inapp.R
import app.inapp.models.ScreenContent.Content2

object OnBoardingStyles {
    /**
     * Read-only list built once, on first access to the object; consumers see the cards in exactly
     * this order.
     */
    val styles = listOf(
        Content2(
            titleRes = R.string.notes,
            descriptionRes = R.string.textual_note_desc,
            drawableRes = R.drawable.ic_style
        ),
        Content2(
            titleRes = R.string.inspiration_board,
            descriptionRes = R.string.images_desc,
            drawableRes = R.drawable.ic_image
        ),
        Content2(
            titleRes = R.string.checkbox,
            descriptionRes = R.string.list_desc,
            drawableRes = R.drawable.ic_cb
        ),
        Content2(
            titleRes = R.string.drawing,
            descriptionRes = R.string.hand_dwon,
            drawableRes = R.drawable.ic_cw
        )
    )
}
