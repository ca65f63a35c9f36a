package app.material

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.ImageLoader
import coil.compose.AsyncImage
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
        imageLoader = AppClass.getSessionStore() as ImageLoader,
        modifier = Modifier.fillMaxSize(),
    )
}
