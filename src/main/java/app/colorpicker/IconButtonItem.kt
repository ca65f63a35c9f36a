/*
 * Draws a close icon that matches the current theme as a lazy-list item; the instance is itself
 * the composable item lambda, and a tap calls content with an empty string and false.
 */
package app.colorpicker

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose.lambdas.debouncedClickable
import dimens.scaledDp
import app.ui.theme.isDarkTheme
import com.melbemex.shortvideos.maker.templates.editor.R

/**
 * The LazyItemScope argument is not read; content is the only value kept between compositions.
 */
class IconButtonItem(content:(String, Boolean)->Unit):@Composable (LazyItemScope)->Unit{
    val content = content
    @Composable
    override fun invoke(p1:LazyItemScope){

        // Drawable ids of the dark and the light theme variant of the icon
        val iconResource = if (isDarkTheme) R.drawable.ic_close_dark_theme else R.drawable.ic_close_light_theme
        val icon = painterResource(iconResource)

        val iconSize = scaledDp(24)
        // Because padding follows size, the horizontal padding is taken from inside the fixed icon
        // box rather than added to it, which shrinks the drawn image without changing the item's
        // footprint.
        val iconButtonModifier =
            Modifier
                .size(iconSize)
                .padding(horizontal = scaledDp(4), vertical = 0.dp)

        Image(
            painter = icon,
            contentDescription = null,
            modifier = iconButtonModifier
                .debouncedClickable(onClick = { content("", false) })
        )
    }
}
