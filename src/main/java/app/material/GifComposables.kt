package app.material

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.talnedor.processors.scaledDpInt
import app.talnedor.processors.scaledSp
import app.ui.theme.AppTheme
import coil.compose.AsyncImage
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.startups.AppClass

/**
 * Draws the GIF drawable resId filling its box; it loops as the GIF says. The image loader is the
 * app's GIF loader (AppClass's session store, which has the GIF decoder and its own cache).
 */
@Composable
fun showRepeatingGif(resId: Int) {
    AsyncImage(
        model = resId,
        contentDescription = null,
        imageLoader = AppClass.gifImageLoader,
        modifier = Modifier.fillMaxSize(),
    )
}

/**
 * The line above the splash screen's restore-purchases text: the splash may end in an app-open
 * ad, so it tells the user that an ad is being loaded.
 */
@Composable
fun showActionButton() {
    Text(
        text = stringResource(R.string.loading_ad),
        modifier = Modifier.padding(bottom = scaledDpInt(8)),
        color = AppTheme.getThemeStyle().secondaryTextColor,
        fontSize = scaledSp(13),
    )
}
