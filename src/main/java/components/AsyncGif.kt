package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import com.melbemex.shortvideos.maker.templates.editor.startups.AppClass

/** An animated preview image fetched from url, drawn through the app's GIF image loader. */
@Composable
fun AsyncGif(url: String, modifier: Modifier) {
    AsyncImage(
        model = url,
        contentDescription = null,
        imageLoader = AppClass.gifImageLoader,
        modifier = modifier,
        contentScale = ContentScale.Crop,
    )
}
