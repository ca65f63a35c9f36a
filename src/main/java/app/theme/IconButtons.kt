/*
 * Draws drawable icons as fixed-size Compose images, with an optional click handler and tint. Each
 * variant sizes the box first and then pads inside it, so padding shrinks the drawn icon rather
 * than enlarging the box.
 */
package app.theme

import app.compose.lambdas.debouncedClickable
import app.talnedor.processors.scaledDp
import app.ui.theme.AppTheme
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melbemex.shortvideos.maker.templates.editor.R

@Composable
fun ClickableIcon(
    size: Float,
    horizontalPadding: Float,
    verticalPadding: Float = scaledDp(0).value,
    onClick: () -> Unit
) {
    // Picks the icon opposite in tone to the theme: the light artwork in dark theme and the dark
    // artwork otherwise. No colour filter is applied, so the drawable's own colours show.
    val painter = painterResource(if (AppTheme.isDarkTheme) R.drawable.lightappicon else R.drawable.darkappicon)
    // Sizes arrive as raw Float values and become dp here. With size 28 and horizontal padding 4,
    // the icon is drawn 20 dp wide inside a 28 dp box. Because the click modifier follows padding,
    // it covers only that inner 20 × 28 area.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier.size(size.dp).padding(horizontal = horizontalPadding.dp, vertical = verticalPadding.dp).debouncedClickable(onClick = onClick)
    )
}

/**
 * Defaults are read at each call, so the tint follows whatever theme style AppTheme returns during
 * that composition.
 */
@Composable
@JvmName("ClickableTintedIcon")
fun ClickableTintedIcon(
    iconRes: Int, size: Float = scaledDp(28).value, tint: Color = AppTheme.getThemeStyle().iconTint,
    horizontalPadding: Float = scaledDp(0).value, verticalPadding: Float = scaledDp(0).value,
    onClick: () -> Unit
) {
    val painter = painterResource(iconRes)
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier
            .size(size.dp)
            .padding(horizontal = horizontalPadding.dp, vertical = verticalPadding.dp)
            .debouncedClickable(onClick = onClick),
        colorFilter = ColorFilter.tint(tint)
    )
}


/**
 * Same sizing and tint as ClickableTintedIcon, but with no click handler. The alignment places the
 * painter inside the padded box when its aspect ratio does not fill it.
 */
@Composable
@JvmName("IconWithAlignment")
fun IconWithAlignment(
    iconRes: Int, size: Float, tint: Color = AppTheme.getThemeStyle().iconTint,
    horizontalPadding: Float = scaledDp(0).value, verticalPadding: Float = scaledDp(0).value,
    alignment: Alignment = Alignment.Center, // Default to Center
) {
    val painter = painterResource(iconRes)
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier
            .size(size.dp)
            .padding(horizontal = horizontalPadding.dp, vertical = verticalPadding.dp),
        alignment = alignment,
        colorFilter = ColorFilter.tint(tint)
    )
}
