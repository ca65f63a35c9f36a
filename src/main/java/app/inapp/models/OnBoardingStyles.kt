package app.inapp.models

import app.inapp.R

object OnBoardingStyles {
    /**
     * Four fixed entries built on first access; titles and descriptions are string resources,
     * backgrounds are drawable resources.
     */
    val styles = listOf(
        Content2(
            title = R.string.notes,
            description = R.string.textual_note_desc,
            backgroundRes = R.drawable.ic_style
        ),
        Content2(
            title = R.string.inspiration_board,
            description = R.string.images_desc,
            backgroundRes = R.drawable.ic_image
        ),
        Content2(
            title = R.string.checkbox,
            description = R.string.list_desc,
            backgroundRes = R.drawable.ic_cb
        ),
        Content2(
            title = R.string.drawing,
            description = R.string.hand_dwon,
            backgroundRes = R.drawable.ic_cw
        )
    )
}
