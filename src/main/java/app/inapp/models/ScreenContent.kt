/*
 * Serializable sealed type for screen content; Content2 carries string resource IDs for title and
 * description plus a drawable resource ID.
 */
package app.inapp.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.serialization.Serializable

@Serializable
sealed class ScreenContent {
    data class Content2(
        @param:StringRes val titleRes: Int,
        @param:StringRes val descriptionRes: Int,
        @param:DrawableRes val drawableRes: Int
    ) : ScreenContent()
}
